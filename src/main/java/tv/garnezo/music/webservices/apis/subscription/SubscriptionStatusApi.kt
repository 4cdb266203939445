/*
 * Fetches the user's subscription status, caches it and turns casting on or off to match. The
 * instance is its own Retrofit callback: getSubscriptionStatus stores the caller's listener in a
 * field, builds the service through ServiceFactory and hands this to callServer. On a "00"
 * response, onSuccess saves respData to profile preferences. When the application context exists
 * and the MSISDN is verified, it then initialises or releases Cast according to the subscribed
 * flag. Each callback notifies the stored listener once and then clears it.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import tv.garnezo.music.CastApplication
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

class SubscriptionStatusApi(context: Context?) : RetroFitCaller<SubscriptionResponseDto>(
        context), ICallBackListener<SubscriptionResponseDto> {

  companion object {
    private const val TAG = "SubscriptionStatusApi"
  }

  /**
   * Holds only the latest listener, so a second request made before the first returns replaces it
   * and the first caller is not notified.
   */
  private var externalCallBackListener: ICallBackListener<SubscriptionResponseDto>? = null
  /**
   * Kept as the application context for the CastApplication cast in onSuccess, which throws if the
   * application is of another type.
   */
  private var appContext = context?.applicationContext

  fun getSubscriptionStatus(
      userId: String?, msisdn: String?, email: String?,
      externalCallBackListener: ICallBackListener<SubscriptionResponseDto>?) {

    this.externalCallBackListener = externalCallBackListener

    // Get an object of the api.
    val service = ServiceFactory.create(
          ISubscribeUser::class.java)
    val callApi = service.subscribeUser(msisdn, userId, email)

    // Call the server to get the user subscription status.
    callServer(callApi, this)
  }

  override fun onFailure(dto: ErrorDto?) {
    // Alert external listener.
    externalCallBackListener?.let {
      it.onFailure(dto)
      // Clearing the field makes a repeated callback a no-op and drops the caller's reference.
      externalCallBackListener = null
    }
  }

  override fun onSuccess(dto: SubscriptionResponseDto?) {
    // Any other code, or a null dto, skips the save and the cast switch but still reaches the
    // listener.
    if (dto?.respCode == "00") {
      // Save the respData (Subscription model) in the shared pref file.
      ProfileSharedPref.saveSubscriptionModel(dto.respData)

      // User has got the details, now initialize and/or release Cast.
      if (appContext != null && ProfileSharedPref.isMSISDNVerified()) {
        // The branch follows the preference flag rather than a field of dto.
        when (ProfileSharedPref.isSubscribed()) {
          true -> {
            (appContext as CastApplication).initCast()
          }
          false -> {
            (appContext as CastApplication).releaseCast()
          }
        }
      }
    }

    // Alert external listener.
    externalCallBackListener?.let {
      it.onSuccess(dto)
      externalCallBackListener = null
    }
  }

  interface ISubscribeUser {
    @GET("user/getUserSubscriptionStatus")
    fun subscribeUser(
        @Header("msisdn") msisdn: String?,
        @Header("userId") userId: String?,
        @Header("email") email: String?
    ): Call<SubscriptionResponseDto>
  }

}
