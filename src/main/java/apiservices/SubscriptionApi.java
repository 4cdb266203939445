/*
 * Retrofit service for four subscription calls: in-app purchase, direct subscribe, wallet
 * subscribe and unsubscribe. Each is a Kotlin suspend function, seen as a trailing Continuation
 * and an Object return, and each resolves to a SubscribeUserApiResponse. Apart from unsubscribe,
 * which puts the user id in the path, every input travels as a request header, so none of these
 * calls carries a body, even the two POSTs.
 */
package apiservices;

import com.dornenix.data_subscription_remote.networking.model.subscripeuser.SubscribeUserApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SubscriptionApi {
    /**
     * Retrofit turns the boolean flags and the long package id into header text; the expiry time
     * is already passed as a string of milliseconds.
     */
    @POST(value = "user/subInAppNew")
    public abstract Object subscribeInApp(@Header(value = "utm_campaign") String utmCampaign, @Header(value = "packageId") long packageId, @Header(value = "userId") String userId, @Header(value = "subType") String subType, @Header(value = "purchaseToken") String purchaseToken, @Header(value = "isRenewUser") boolean isRenewUser, @Header(value = "isSubscribed") boolean isSubscribed, @Header(value = "expiryDateInMiliSeconds") String expiryDateInMiliSeconds, @Header(value = "isUnsubscribe") boolean isUnsubscribe, kotlin.coroutines.Continuation<? super SubscribeUserApiResponse> continuation);

    @GET(value = "user/subscribeUser")
    public abstract Object subscribeUser(@Header(value = "utm_campaign") String utmCampaign, @Header(value = "msisdn") String msisdn, @Header(value = "packageId") long packageId, @Header(value = "paymentMethodId") long paymentMethodId, @Header(value = "userId") String userId, @Header(value = "subFrom") String subFrom, @Header(value = "subType") String subType, kotlin.coroutines.Continuation<? super SubscribeUserApiResponse> continuation);

    @POST(value = "user/subscribe/wallet")
    public abstract Object subscribeWallet(@Header(value = "utm_campaign") String utmCampaign, @Header(value = "msisdn") String msisdn, @Header(value = "Cnic") String cnic, @Header(value = "easyPaisaEmail") String easyPaisaEmail, @Header(value = "packageId") long packageId, @Header(value = "paymentMethodId") long paymentMethodId, @Header(value = "userId") String userId, kotlin.coroutines.Continuation<? super SubscribeUserApiResponse> continuation);

    @GET(value = "user/{userId}/unsubscribeUser")
    public abstract Object unsubscribeUser(@Path(value = "userId") String userId, kotlin.coroutines.Continuation<? super SubscribeUserApiResponse> continuation);
}
