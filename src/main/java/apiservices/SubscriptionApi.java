package apiservices;

import com.dornenix.data_subscription_remote.networking.model.subscripeuser.SubscribeUserApiResponse;

import eo.f_2;
import eo.i_2;
import eo.o_2;
import eo.s_2;

public interface SubscriptionApi {
    /**
     * expiryDateInMiliSeconds is sent as a String, not a number. isRenewUser, isSubscribed and
     * isUnsubscribe go as three separate flags.
     */
    @o_2(value = "user/subInAppNew")
    public abstract Object subscribeInApp(@i_2(value = "utm_campaign") String utmCampaign, @i_2(value = "packageId") long packageId, @i_2(value = "userId") String userId, @i_2(value = "subType") String subType, @i_2(value = "purchaseToken") String purchaseToken, @i_2(value = "isRenewUser") boolean isRenewUser, @i_2(value = "isSubscribed") boolean isSubscribed, @i_2(value = "expiryDateInMiliSeconds") String expiryDateInMiliSeconds, @i_2(value = "isUnsubscribe") boolean isUnsubscribe, pm.c_2<? super SubscribeUserApiResponse> continuation);

    /**
     * Uses the same response type as the in-app and wallet calls. Here msisdn and paymentMethodId
     * identify the payer.
     */
    @f_2(value = "user/subscribeUser")
    public abstract Object subscribeUser(@i_2(value = "utm_campaign") String utmCampaign, @i_2(value = "msisdn") String msisdn, @i_2(value = "packageId") long packageId, @i_2(value = "paymentMethodId") long paymentMethodId, @i_2(value = "userId") String userId, @i_2(value = "subFrom") String subFrom, @i_2(value = "subType") String subType, pm.c_2<? super SubscribeUserApiResponse> continuation);

    /**
     * The wire name Cnic keeps its capital C, unlike the parameter name.
     */
    @o_2(value = "user/subscribe/wallet")
    public abstract Object subscribeWallet(@i_2(value = "utm_campaign") String utmCampaign, @i_2(value = "msisdn") String msisdn, @i_2(value = "Cnic") String cnic, @i_2(value = "easyPaisaEmail") String easyPaisaEmail, @i_2(value = "packageId") long packageId, @i_2(value = "paymentMethodId") long paymentMethodId, @i_2(value = "userId") String userId, pm.c_2<? super SubscribeUserApiResponse> continuation);

    /**
     * This is the only call in the interface that puts userId in the path.
     */
    @f_2(value = "user/{userId}/unsubscribeUser")
    public abstract Object unsubscribeUser(@s_2(value = "userId") String userId, pm.c_2<? super SubscribeUserApiResponse> continuation);
}
