/*
 * Retrofit service with one suspend GET that fetches all payment details, sending the email and
 * msisdn as request headers, not query parameters.
 */
package apiservices;

import com.dornenix.data_subscription_remote.networking.model.paymentdetails.PaymentDetailsApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PaymentDetailsApi {
    @GET(value = "user/allPaymentDetails")
    public abstract Object getPaymentDetails(@Header(value = "email") String email, @Header(value = "msisdn") String msisdn, kotlin.coroutines.Continuation<? super PaymentDetailsApiResponse> continuation);
}
