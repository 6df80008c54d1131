/*
 * Builds a Retrofit client for ServerRepository each time it is called. The base URL comes from a
 * JVM system property and falls back to a localhost address, and Gson parses the JSON bodies.
 * getServers builds a new service and returns the servers call without running it.
 */
package api;

import android.content.Context;

import app.api.ServerRepository;

import com.dzboot.ovpn.data.models.Server;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. Its base address is a setting: the system property `api.base.url`.
 */
public final class ApiClient {
    public static final String BASE_URL_SETTING = "api.base.url";

    /**
     * A new Retrofit instance is built on every call, so a change to the system property applies
     * from the next call on.
     */
    public static ServerRepository service(Context context) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServerRepository.class);
    }

    /**
     * The Call comes back unexecuted, so the caller chooses execute or enqueue.
     */
    public static Call<List<Server>> getServers(Context context) {
        return service(context).getServers();
    }
}
