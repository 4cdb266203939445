/*
 * Retrofit service with one suspend GET call: the user id goes in the path, while the package id
 * and jNumber travel as headers, returning a JazzCashPaymentUrlApiResponse.
 */
package apiservices;

import com.dornenix.data_subscription_remote.networking.model.jazzcashpaymenturl.JazzCashPaymentUrlApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface LoginWebApi {
    @GET(value = "user/appLoginWeb/{userId}")
    public abstract Object loginWeb(@Path(value = "userId") String userId, @Header(value = "packageId") long packageId, @Header(value = "jNumber") String jNumber, kotlin.coroutines.Continuation<? super JazzCashPaymentUrlApiResponse> continuation);
}
