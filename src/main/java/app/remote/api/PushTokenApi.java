/*
 * Retrofit contract registering a push token by POST to {userId}/regPushToken, with userId filled
 * into the path and msisdn, active flag, token id and player id sent as headers.
 */
package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface PushTokenApi {

    @POST("{userId}/regPushToken")
    Object registerPushToken(@Header("msisdn") String msisdn, @Header("isActive") boolean isActive, @Header("tokenId") String tokenId, @Header("oneSignalPlayerId") String oneSignalPlayerId, @Path("userId") String userId, Continuation<? super GenericResponse> continuation);
}
