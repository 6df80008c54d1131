package app.api;

import com.dzboot.ovpn.data.models.Server;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The API server's calls.
 */
public interface ServerRepository {
    @GET("servers")
    Call<List<Server>> getServers();
}
