/*
 * Retrofit service with one suspend GET that reads a user's subscription status; the user id,
 * email and msisdn are all sent as headers.
 */
package apiservices;

import com.dornenix.data_subscription_remote.networking.model.usersubscriptionstatus.UserSubscriptionStatusApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SubscriptionStatusApi {
    @GET(value = "user/getUserSubscriptionStatus")
    public abstract Object getUserSubscriptionStatus(@Header(value = "userId") String userId, @Header(value = "email") String email, @Header(value = "msisdn") String msisdn, kotlin.coroutines.Continuation<? super UserSubscriptionStatusApiResponse> continuation);
}
