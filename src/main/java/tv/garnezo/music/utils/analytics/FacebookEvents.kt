@file:JvmName("FacebookEventUtilsKt")

package tv.garnezo.music.utils.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import tv.garnezo.music.sharedprefs.ProfileSharedPref

fun logContactEvent(context: Context) {
    FacebookEventUtils.logFacebookEvent(context, AppEventsConstants.EVENT_NAME_CONTACT, null, null)
}

/**
 * Log this event when the user has initiated the checkout process.
 */
fun logInitiateCheckout(context: Context, contentId: Int, contentType: String, price: String) {
    val params = Bundle()
    params.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
    // The price is sent as a string parameter, while the valueToSum argument stays null, so it is
    // not summed as a numeric event value.
    params.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price.toString())
    FacebookEventUtils.logFacebookEvent(
        context,
        AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
        null,
        params
    )
}

/**
 * Log this event when a user has performed a search.
 */
fun logSearchEvent(context: Context, contentType: String?) {
    val params = Bundle()
    // The text stored as the search string is whatever the caller passes as contentType.
    params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, contentType)
    FacebookEventUtils.logFacebookEvent(
        context,
        AppEventsConstants.EVENT_NAME_SEARCHED,
        null,
        params
    )
}

/**
 * Log this event when a user has viewed a form of content in the application.
 */
fun logStreamEvent(context: Context, contentId: Long, msisdn: String?, userType: String?) {
    val params = Bundle()

    params.putLong("contentId", contentId)
    params.putString("msisdn", msisdn)
    params.putString("userType", userType)

    FacebookEventUtils.logFacebookEvent(
        context,
        AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
        null,
        params
    )
}

/**
 * Log this event when the user has registered for a subscription
 * in the application.
 */
fun logSubscribeEvent(context: Context, valueToSum: Double) {
    val params = Bundle()
    // Currency is fixed to PKR, so valueToSum must be in that currency.
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PKR")
    FacebookEventUtils.logFacebookEvent(
        context,
        AppEventsConstants.EVENT_NAME_SUBSCRIBE,
        valueToSum,
        params
    )
}

/**
 * Log this event when the user has completed registration with the app.
 */
fun logCompleteRegistration(context: Context) {
    val userDetailsDto = ProfileSharedPref.getUserDetails()

    // No event is sent when no stored user details exist.
    if (userDetailsDto != null) {
        val parameters = Bundle()
        // Optional fields are added only when present, while operator_id is always sent.
        parameters.putString("user_id", userDetailsDto.userId); //Represents the registering user's user id.
        userDetailsDto.email?.let {
            parameters.putString("email", it)
        }; //Represents the user's email address.
        userDetailsDto.loginVia?.let { parameters.putString("login_via", it) }; //Represents platform via which the user signed up.
        userDetailsDto.msisdn?.let { parameters.putString("MSISDN", it) }; //Represents the user's registered msisdn.
        parameters.putInt("operator_id", userDetailsDto.operatorId); //Represents user's operator id
        userDetailsDto.operatorName?.let {
            parameters.putString("operator_name", it)
        }; //Represents user's operator assigned name
        FacebookEventUtils.logFacebookEvent(
            context,
            AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
            null,
            parameters
        )
    }
}

/**
 * Log this event when a user has unsubscribed.
 */
fun logUnsubscribeUserEvent(
    context: Context,
    contentType: String?,
    language: String?,
    userId: String?
) {
    val params = Bundle()
    // The contentType argument is stored under the msisdn key, so callers must pass the msisdn in
    // that position.
    params.putString("msisdn", contentType)
    params.putString("userId", userId)
    params.putString("lang", language)
    // This is a custom event name rather than one of the standard constants.
    FacebookEventUtils.logFacebookEvent(context, "unsubscribe", null, params)
}
