package apiservices;

import com.dornenix.data_subscription_remote.networking.model.jazzcashpaymenturl.JazzCashPaymentUrlApiResponse;

import eo.f_2;
import eo.i_2;
import eo.s_2;

public interface LoginWebApi {
    /**
     * userId fills the {userId} path segment, while packageId and jNumber are passed by name.
     */
    @f_2(value = "user/appLoginWeb/{userId}")
    public abstract Object loginWeb(@s_2(value = "userId") String userId, @i_2(value = "packageId") long packageId, @i_2(value = "jNumber") String jNumber, pm.c_2<? super JazzCashPaymentUrlApiResponse> continuation);
}
