/*
 * Requests a wallet subscription and relays the response to the caller. subscribeUserUsingWallet
 * uses the client variant with the four-minute timeout, reads the campaign from profile
 * preferences and sends a POST whose values all travel as headers. The cnic argument is last and
 * defaults to null, so callers may leave it out. The wrapping listener passes failures through
 * untouched and forwards successes after one null check.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws at construction because of the !! unwrap.
 */
class SubscribeWalletApi(context: Context?) : RetroFitCaller<SubscribeUserDto>(context!!) {

  companion object {
    private const val TAG = "SubscribeWalletApi"
  }

  fun subscribeUserUsingWallet(
    context: Context?,
    email: String?,
    lang: String?,
    msisdn: String?,
    fromPackageId: Int,
    fromPaymentMethodId: Int,
    userId: String?,
    callBackListener: ICallBackListener<SubscribeUserDto>?,
    cnic: String? = null
  ) {
    // Unwrap the Retro API client object.
    val retroAPIClient = RetroAPIClient
      .getApiClientWithFourMinutesTimeout()

    // Get an object of the api.
    val service = retroAPIClient!!.create(
      ISubscribeUser::class.java
    )

    val campaign = ProfileSharedPref.getCampaignParam()

    // Instantiate the API call instance based on api to be called.
    val callApi = service.subscribeUser(
      campaign,
      lang,
      msisdn,
      cnic,
      "",
      fromPackageId,
      fromPaymentMethodId,
      userId
    )

    // Failure DTOs are forwarded exactly as the base class delivers them.
    callServer(callApi, object : ICallBackListener<SubscribeUserDto> {
      override fun onFailure(dto: ErrorDto?) {
        callBackListener?.onFailure(dto)
      }

      override fun onSuccess(response: SubscribeUserDto?) {
        // A null body throws here before the caller's listener runs.
        if (response!!.respData != null && response.isSuccess) {
        }

        callBackListener?.onSuccess(response)
      }
    })
  }

  interface ISubscribeUser {
    /**
     * Retrofit leaves out a header whose value is null, so a call without cnic sends no Cnic
     * header.
     */
    @POST("user/subscribe/wallet")
    fun subscribeUser(
      @Header("utm_campaign") campaign: String?,
      @Header("lang") lang: String?,
      @Header("msisdn") msisdn: String?,
      @Header("Cnic") cnic: String? = null,
      @Header("easyPaisaEmail") easyPaisaEmail: String?,
      @Header("packageId") packageId: Int,
      @Header("paymentMethodId") paymentMethodId: Int,
      @Header("userId") userId: String?
    ): Call<SubscribeUserDto>
  }

}
