/*
 * Cancels the user's subscription on the server and updates the local cache to match.
 * unSubscribeUser builds the service through ServiceFactory and sends a GET with the user id in
 * the URL path and the language as a header. On a "00" response it marks the cached subscription
 * inactive and suspended and clears the stored in-app purchase, then notifies the caller.
 */
package tv.garnezo.music.webservices.apis.subscription

import android.content.Context
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.SubscribeUserDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws at construction because of the !! unwrap.
 */
class UnSubscribeUserApi(context: Context?) : RetroFitCaller<SubscribeUserDto>(context!!) {

  fun unSubscribeUser(lang: String?, userId: String?, callBackListener: ICallBackListener<SubscribeUserDto>?) {
    // Get an object of the api.
    val service = ServiceFactory.create(
          IUnSubscribeUser::class.java)

    // Instantiate the API call instance based on api to be called.
    val callApi = service.unsubscribeUser(lang, userId)

    callServer(callApi, object : ICallBackListener<SubscribeUserDto> {
      override fun onFailure(dto: ErrorDto?) {
        callBackListener?.onFailure(dto)
      }

      override fun onSuccess(response: SubscribeUserDto?) {

        // Only "00" changes local state, while a null response or any other code leaves
        // preferences untouched.
        if (response?.respCode == "00") {
          val subscription = ProfileSharedPref
            .getSubscriptionModel()?.also {
              it.isActive = false
              it.isSuspended = true
            }

          // When no model was cached, subscription is null and null is saved back.
          ProfileSharedPref.saveSubscriptionModel(subscription)
          ProfileSharedPref.setInAppPurchase(null)
        }

        // The caller is notified after the local update, so it sees the suspended state when it
        // reads preferences.
        callBackListener?.onSuccess(response)
      }

    })
  }

  interface IUnSubscribeUser {
    @GET("user/{userId}/unsubscribeUser")
    fun unsubscribeUser(
        @Header("lang") lang: String?,
        @Path("userId") userId: String?
    ): Call<SubscribeUserDto>
  }

}
