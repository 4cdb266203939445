/*
 * Declares a Retrofit GET on link/stream. It sends the content id, user id and type as query
 * parameters and suspends until a StreamResponse is delivered.
 */
package api2;

import com.dornenix.data_player_remote.networking.model.StreamResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StreamApi {

    @GET("link/stream")
    Object getStream(@Query("id") long contentId,
                     @Query("userId") String userId,
                     @Query("type") String type,
                     Continuation<? super StreamResponse> continuation);
}
