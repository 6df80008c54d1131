/*
 * Describes the HTTP API as a Retrofit interface that Retrofit turns into a working client. Reads
 * are GETs that take query parameters. The connection reports are form-encoded POSTs whose replies
 * carry no body the app reads.
 */
package app.api;

import com.dzboot.ovpn.data.models.Server;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API server's calls.
 */
public interface ServerRepository {
    /**
     * The path is relative and is resolved against the client's base URL, which Retrofit requires
     * to end with a slash.
     */
    @GET("servers")
    Call<List<Server>> getServers();

    /** The id of the server the API advises (a suspend call: the response, or COROUTINE_SUSPENDED). */
    @GET("best")
    Object getBestServerId(@Query("package") String packageName, @Query("version") int version, @Query("premium") int premium,
                           Continuation<? super Response<Integer>> continuation);

    /**
     * Each Field becomes a pair in an application/x-www-form-urlencoded body, and the boolean auto
     * is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("connect")
    Call<Void> reportConnect(@Field("server") int serverId, @Field("installation") String installationId, @Field("user") String user,
                             @Field("auto") boolean auto);

    /**
     * Sends only the server and installation ids, and Call<Void> discards whatever body the reply
     * has.
     */
    @FormUrlEncoded
    @POST("disconnect")
    Call<Void> reportDisconnect(@Field("server") int serverId, @Field("installation") String installationId);
}
