/*
 * Retrofit contract that sends an id in the encryptedId header to user/decryptHeaderMsisdn and
 * suspends until a GenericResponse arrives.
 */
package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

import kotlin.coroutines.Continuation;

public interface DecryptHeaderMsisdnApi {

    @GET("user/decryptHeaderMsisdn")
    Object decryptHeaderMsisdn(@Header("encryptedId") String encryptedId, Continuation<? super GenericResponse> continuation);
}
