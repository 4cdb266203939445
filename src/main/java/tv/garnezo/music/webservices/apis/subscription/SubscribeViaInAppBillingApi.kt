/*
 * Submits an in-app store purchase to the backend and passes the result straight through.
 * subscribeInAppBilling builds the service from the shared API client and sends a POST whose
 * fields all travel as headers, including the purchase token, the three flags and the expiry
 * value. The campaign is read from profile preferences. The wrapping listener adds no logic, so
 * success and failure reach the caller unchanged and nothing is stored locally.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws at construction because of the !! unwrap.
 */
class SubscribeViaInAppBillingApi(context: Context?) :
  RetroFitCaller<SubscriptionResponseDto>(context!!) {

  fun subscribeInAppBilling(userId: String?, countryId: Int,
                            packageId: Int, subType: String?, purchaseToken: String,
                            isRenewUser: Boolean, isSubscribed: Boolean, expiryDate: String,
                            isUnsubscribe: Boolean, callBackListener: ICallBackListener<SubscriptionResponseDto>?) {
    val retroAPIClient = RetroAPIClient.getApiClient()

    // A null API client throws here, before any request is built.
    val service = retroAPIClient!!.create(
        ISubscribeInAppBilling::class.java)

    val callApi = service.subscribeInAppBilling(
        ProfileSharedPref.getCampaignParam(), userId,
        countryId, packageId, subType, purchaseToken, isRenewUser, isSubscribed,
        expiryDate, isUnsubscribe)

    callServer(callApi, object : ICallBackListener<SubscriptionResponseDto> {
      override fun onFailure(errorBody: ErrorDto?) {
        callBackListener?.onFailure(errorBody)
      }

      override fun onSuccess(subscriptionResponseDto: SubscriptionResponseDto?) {
        callBackListener?.onSuccess(subscriptionResponseDto)
      }
    })
  }

  interface ISubscribeInAppBilling {
    /**
     * Retrofit sends the Boolean headers as the text "true" or "false" and the Int headers as
     * decimal text.
     */
    @POST("user/subInAppNew")
    fun subscribeInAppBilling(
        @Header("utm_campaign") campaign: String?,
        @Header("userId") userId: String?,
        @Header("countryId") code: Int,
        @Header("packageId") packageId: Int,
        @Header("subType") subType: String?,
        @Header("purchaseToken") purchaseToken: String?,
        @Header("isRenewUser") isRenewUser: Boolean,
        @Header("isSubscribed") isSubscribed: Boolean,
        @Header("expiryDateInMiliSeconds") expiryDateInMiliSeconds: String?,
        @Header("isUnsubscribe") isUnsubscribe: Boolean
    ): Call<SubscriptionResponseDto>
  }

}
