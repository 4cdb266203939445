package apiservices;

import com.dornenix.data_subscription_remote.networking.model.usersubscriptionstatus.UserSubscriptionStatusApiResponse;

import eo.f_2;
import eo.i_2;

public interface SubscriptionStatusApi {
    /**
     * userId, email and msisdn are all sent together, each under its own name.
     */
    @f_2(value = "user/getUserSubscriptionStatus")
    public abstract Object getUserSubscriptionStatus(@i_2(value = "userId") String userId, @i_2(value = "email") String email, @i_2(value = "msisdn") String msisdn, pm.c_2<? super UserSubscriptionStatusApiResponse> continuation);
}
