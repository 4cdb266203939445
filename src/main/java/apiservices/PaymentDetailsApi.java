package apiservices;

import com.dornenix.data_subscription_remote.networking.model.paymentdetails.PaymentDetailsApiResponse;

import eo.f_2;
import eo.i_2;

public interface PaymentDetailsApi {
    /**
     * Looks up payment details by email and msisdn. This request carries no userId.
     */
    @f_2(value = "user/allPaymentDetails")
    public abstract Object getPaymentDetails(@i_2(value = "email") String email, @i_2(value = "msisdn") String msisdn, pm.c_2<? super PaymentDetailsApiResponse> continuation);
}
