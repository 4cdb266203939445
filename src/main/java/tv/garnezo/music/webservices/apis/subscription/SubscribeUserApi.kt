/*
 * Sends a mobile-billing subscription request and reports the outcome to analytics before passing
 * it to the caller. subscribeUser builds the service from the shared API client, reads the
 * campaign from profile preferences and sends a GET whose values all travel as headers, with fixed
 * subFrom and subType values. The wrapping listener sends failure events through the base class
 * context, and sends success events through the caller's context only when respData is present,
 * isSuccess is true and respCode is "00". The caller's listener is called after the analytics step
 * in both paths.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.analytics.logSubscribeEvent
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws here because of the !! unwrap, before the base class is built.
 */
class SubscribeUserApi(context: Context?) :
  RetroFitCaller<SubscribeUserDto>(context!!) {

  companion object {
    private const val TAG = "SubscribeUserApi"
  }

  /**
   * price and subscriptionPackageName feed only analytics and are never sent in the request; a
   * null campaign from preferences throws before any call is made.
   */
  fun subscribeUser(
    context: Context?,
    price: Double?,
    fromCountryId: Int,
    msisdn: String?,
    deviceId: String,
    subscriptionPackageName: String,
    fromPackageId: Int,
    fromPaymentMethodId: Int,
    userId: String,
    callBackListener: ICallBackListener<SubscribeUserDto>?
  ) {
    // Unwrap the Retro API client object.
    val retroAPIClient = RetroAPIClient.getApiClient()

    // Get an object of the api.
    val service = retroAPIClient!!.create(
      ISubscribeUser::class.java
    )

    // Get the campaign param.
    val campaign: String = ProfileSharedPref
      .getCampaignParam()!!

    // Instantiate the API call instance based on api to be called.
    val callApi = service.subscribeUser(
      campaign,
      fromCountryId,
      msisdn,
      fromPackageId,
      fromPaymentMethodId,
      "ANDROID",
      "S",
      userId
    )

    callServer(callApi, object : ICallBackListener<SubscribeUserDto> {

      override fun onFailure(errorBody: ErrorDto?) {
        // Uses the inherited mContext rather than the context argument, so failure events do not
        // depend on what the caller passed.
        mContext?.let {
          FirebaseFunnelEventUtils.generatePaymentFailedEvent(
            it, "mobile_billing"
          )
          CleverTapEventUtils.chargedFailedEvent(
            it, "Mobile Billing"
          )
        }

        callBackListener?.onFailure(errorBody)
      }

      override fun onSuccess(subscribeUserDto: SubscribeUserDto?) {
        // A null body throws here before the caller is notified, while a body with null respData
        // skips analytics but still reaches the listener.
        if (subscribeUserDto!!.respData != null) {
          // The ignoreCase comparison is false for a null respCode, so such a response counts as
          // not successful.
          when (subscribeUserDto.isSuccess && subscribeUserDto
            .respCode.equals("00", true)) {
            true -> {
              context?.let {
                val operatorName = subscribeUserDto.respData?.operatorName
                CleverTapEventUtils.chargedEvent(
                  it, "Mobile Billing", msisdn, operatorName
                )
                // msisdn is unwrapped here, so a null msisdn throws after the charged event has
                // already been sent.
                FirebaseFunnelEventUtils.generateSubscribeUserEvent(
                  it, campaign, null, msisdn!!, subscriptionPackageName,
                  fromPackageId, fromPaymentMethodId, operatorName
                )
                price?.let { subscriptionPrice ->
                  logSubscribeEvent(it, subscriptionPrice)
                }
              }
            }
            false -> {
            }
          }
        }
        // Runs for every non-null body whether or not the charge succeeded, so callers must check
        // isSuccess and respCode themselves.
        callBackListener?.onSuccess(subscribeUserDto)
      }
    })
  }


  interface ISubscribeUser {
    @GET("user/subscribeUser")
    fun subscribeUser(
      @Header("utm_campaign") campaign: String?,
      @Header("countryId") code: Int,
      @Header("msisdn") msisdn: String?,
      @Header("packageId") packageId: Int,
      @Header("paymentMethodId") paymentMethodId: Int,
      @Header("subFrom") subFrom: String?,
      @Header("subType") subType: String?,
      @Header("userId") userId: String?
    ): Call<SubscribeUserDto>
  }

}
