/*
 * Retrofit service with one suspend GET asking the server to send the subscription SMS for the
 * path user id.
 */
package apiservices;

import com.raltevia.data_common.entity.GenericResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SmsApi {
    @GET(value = "user/sendSubSms/{userId}")
    public abstract Object sendSubscriptionSms(@Path(value = "userId") String userId, kotlin.coroutines.Continuation<? super GenericResponse> continuation);
}
