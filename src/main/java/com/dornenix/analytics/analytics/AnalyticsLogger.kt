/*
 * Sends Firebase Analytics events for app actions such as playback, likes, playlists,
 * subscriptions, campaigns and screen views. Most public methods pass an event and a filling block
 * to logEventSafely, and logEvent takes a free-form name and map. Both launch a new coroutine on
 * the IO dispatcher, put the event-specific values into an EventParams, add the shared defaults
 * through addDefaultParam, and send the result as a Bundle. Callers return at once and the
 * coroutines are never joined, so no order between sent events is set. setUserId is the only
 * method that calls Firebase on the caller's thread.
 */
package com.dornenix.analytics.analytics

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.preference.CampaignPreference
import app.preference.ConfigValuePreference
import app.preference.ConfigurationPreference
import hf.AnalyticsEvent
import model.User
import app.session2.SubscriptionStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.auth.usecase.GetCurrentSessionUseCase
import app.auth.usecase.GetUserIdUseCase
import pa.EventParams

/**
 * The session, subscription, language, country, user id and campaign sources are read again each
 * time an event is built, so every event carries their values at send time rather than at
 * construction.
 */
class AnalyticsLogger(
    private val appContext: Context,
    private val userDetailsUseCase: GetCurrentSessionUseCase,
    private val isUserSubscribedUseCase: SubscriptionStatusUseCase,
    private val getDefaultLanguageUseCase: ConfigValuePreference,
    private val getCountryIdUseCase: ConfigurationPreference,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getCampaignUseCase: CampaignPreference

) {

    /**
     * Created once with the logger and shared by every method below.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
    private val logTag = AnalyticsLogger::class.java.simpleName

    /**
     * Adds the fields every event carries: session fields when a user is signed in, plus device,
     * app, campaign, language and country values in all cases. It is called after the event block,
     * so for a key the block also set, such as operator_name, the default is written second.
     */
    private fun addDefaultParam(params: EventParams) {
        // runBlocking holds the current thread until the session lookup returns. Both callers run
        // this inside an IO coroutine, so an IO worker waits, not the caller of the event method.
        val user: User? = runBlocking { userDetailsUseCase.getCurrentSession() }
        // apply returns the non-null user, so the elvis branch runs only when there is no session.
        // That case sends logged_in "0" and none of the user fields below.
        user?.apply {
            params.putString("logged_in", "1")

            // subscribed is sent as the string "1" or "0" and only for signed-in users.
            if (isUserSubscribedUseCase.isSubscribed())
                params.putString("subscribed", "1")
            else
                params.putString("subscribed", "0")

            params.putString("user_id", userId)
            params.putString("MSISDN", msisdn)
            // operatorId is widened to Long because numeric params here go through putLong.
            params.putLong("operator_id", operatorId.toLong())
            // Optional profile fields are skipped when null rather than sent as empty values.
            email?.apply { params.putString("email", this) }
            loginVia?.apply { params.putString("login_via", this) }
            operatorName?.apply { params.putString("operator_name", this) }
        } ?: params.putString("logged_in", "0")

        // The device id is read for every event, whether or not a user is signed in.
        val deviceId = Settings.Secure.getString(
            appContext.contentResolver, Settings.Secure.ANDROID_ID
        )

        params.apply {
            putString("device_id", deviceId)
            putString("app_type", "ANDROID")
            putString("app_version", "4.3.1")
            putString("campaign_param", getCampaignUseCase.getCampaign())
            putString("default_lang", getDefaultLanguageUseCase.getConfigValue())
            putString("country_id", getCountryIdUseCase.getConfiguration())
        }
    }

    /**
     * Runs on a fresh IO coroutine so the blocking session lookup and the Firebase call never run
     * on the caller's thread. Any exception from the block, the defaults or the send is caught and
     * logged, so event methods never throw.
     */
    private fun logEventSafely(
        analytics: FirebaseAnalytics, event: AnalyticsEvent, block: (EventParams) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val eventName = event.name
                // The block runs first and the defaults second. With an empty block, as in
                // signedUpEvent, the event holds only the defaults.
                val eventParams = EventParams().apply {
                    block(this)
                    addDefaultParam(this)
                }
                analytics.logEvent(eventName, eventParams.toBundle())
            } catch (e: Exception) {
                Log.e(logTag, "logEvent Exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Logs an event under a free-form name, with the given params and the same defaults and IO
     * coroutine as logEventSafely.
     */
    fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val eventParams = EventParams().apply {
                    // Only Long values keep a numeric type; every other value is stored as its
                    // toString(). For example, mapOf("count" to 3L, "page" to 2) sends count as
                    // the number 3 and page as the string "2", and a null value reaches putString
                    // as null.
                    params.forEach { (key, value) -> if (value is Long) putLong(key, value) else putString(key, value?.toString()) }
                    addDefaultParam(this)
                }
                firebaseAnalytics.logEvent(eventName, eventParams.toBundle())
            } catch (e: Exception) {
                Log.e(logTag, "logEvent Exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Each null argument is left out of the event instead of being sent.
     */
    fun radioEvent(
        playlistName: String?, songName: String?, artistName: String?, albumName: String?
    ) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.RADIO) {
            albumName?.apply { it.putString("album_name", this) }
            artistName?.apply { it.putString("artist_name", this) }
            playlistName?.apply { it.putString("playlist_name", this) }
            songName?.apply { it.putString("song_name", this) }
        }
    }

    fun screenViewEvent(screenName: String) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SCREEN_VIEW) {
            it.putString("screen_name", screenName)
        }
    }

    fun searchEvent(keyword: String, mode: String) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SEARCH) {
            it.putString("search_term", keyword)
            it.putString("mode", mode)
        }
    }

    /**
     * Unlike the event methods, this call is synchronous on the calling thread and adds no default
     * params.
     */
    fun setUserId() {
        firebaseAnalytics.setUserId(getUserIdUseCase.getUserId())
    }

    fun signedUpEvent() {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SIGNED_UP) {
            // No additional logic needed for this event
        }
    }

    fun subscribeUserEvent(
        campaign: String?,
        lang: String?,
        msisdn: String?,
        subscriptionPackageName: String?,
        packageId: Long?,
        paymentMethodId: Long?,
        operatorName: String?
    ) {
        // operator_name may also be written by the defaults for a signed-in user whose
        // operatorName is set, and the default is written after this block.
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SUBSCRIBE_USER) { params ->
            campaign?.apply { params.putString("campaign", this) }
            lang?.apply { params.putString("lang", this) }
            msisdn?.apply { params.putString("msisdn", this) }
            subscriptionPackageName?.apply {
                params.putString("subscription_package_name", this)
            }
            // The two ids are sent as numbers and the text fields as strings, each only when
            // non-null.
            packageId?.apply { params.putLong("package_Id", this) }
            paymentMethodId?.apply { params.putLong("payment_method_id", this) }
            operatorName?.apply { params.putString("operator_name", this) }
        }
    }

    fun subscribeViaInApp(inAppPackageId: Long?, isRenewUser: Boolean?, packagePlan: String?) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SUBSCRIBE_IN_APP) { params ->
            inAppPackageId?.apply { params.putLong("inapp_package_id", this) }
            // A null flag omits is_renew_user; true sends "1" and false sends "0" as strings.
            isRenewUser?.let { params.putString("is_renew_user", if (it) "1" else "0") }
            packagePlan?.apply { params.putString("package_plan", this) }
        }
    }

    fun supportEvent() {
        // chat_opened is always the constant 1, so each call counts one opened chat.
        logEventSafely(firebaseAnalytics, AnalyticsEvent.SUPPORT) { params ->
            params.putLong("chat_opened", 1L)
        }
    }

    fun trendingContentPlayed(content: Content) {
        // Only title and artist names are sent, each only when present on the content.
        logEventSafely(firebaseAnalytics, AnalyticsEvent.TRENDING_CONTENT_PLAYED) { params ->
            content.title?.apply { params.putString("content_title", this) }
            content.artistsName?.apply { params.putString("artist_title", this) }
        }
    }

    fun unlikeContentEvent(track: Content) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.UNLIKE_CONTENT) { params ->
            track.albumName?.apply { params.putString("album_name", this) }
            track.title?.apply { params.putString("content_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            params.putString("category", "Audio")
        }
    }

    fun unsubscribeEvent() {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.UNSUBSCRIBE) {
            // No additional logic needed for this event
        }
    }

    /**
     * Playlist fields come from playList and track fields from track. For example, a playlist with
     * totalAudioContent 12 sends number_of_songs 12, and liked is 1 or 0 from track.isLiked.
     */
    fun addToPlaylistEvent(track: Content, playList: Content) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.ADD_TO_PLAYLIST) { params ->
            playList.title?.apply { params.putString("playlist_name", this) }
            playList.totalAudioContent?.apply {
                params.putLong("number_of_songs", this.toLong())
            }
            track.title?.apply { params.putString("content_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            track.albumName?.apply { params.putString("album_name", this) }
            params.putLong("liked", if (track.isLiked) 1L else 0L)
        }
    }

    /**
     * Keys are numbered from 0 in list order, separately per list. For example, liked [12, 7] and
     * disliked [3] send liked_artist_0=12, liked_artist_1=7 and disliked_artist_0=3. Empty lists
     * add no keys.
     */
    fun artistReselection(likedArtists: List<Int>, dislikedArtists: List<Int>) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.ARTIST_RESELECTION) { params ->
            likedArtists.forEachIndexed { index, artistId ->
                params.putLong("liked_artist_$index", artistId.toLong())
            }
            dislikedArtists.forEachIndexed { index, artistId ->
                params.putLong("disliked_artist_$index", artistId.toLong())
            }
        }
    }

    fun artistSelection(likedArtists: List<Int>) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.ARTIST_SELECTION) { params ->
            likedArtists.forEachIndexed { index, artistId ->
                params.putLong("liked_artist_$index", artistId.toLong())
            }
        }
    }

    /**
     * The quality string is sent exactly as given.
     */
    fun audioQualityChangedEvent(audioQuality: String) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.AUDIO_QUALITY_CHANGED) { params ->
            params.putString("audio_quality", audioQuality)
        }
    }

    fun bannerClick() {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.BANNER_CLICK) {
            // No additional logic needed for this event
        }
    }

    /**
     * A null country code sends the event with only the defaults.
     */
    fun countryCodeEvent(countryCode: Int?) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.COUNTRY_CODE) { params ->
            countryCode?.apply { params.putLong("country_code", this.toLong()) }
        }
    }

    /**
     * Each failure detail is sent only when non-null, so the event can carry neither.
     */
    fun countryCodeFailureEvent(errorMessage: String?, serverCode: String?) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.COUNTRY_CODE_FAILURE) { params ->
            errorMessage?.apply { params.putString("error_message", this) }
            serverCode?.apply { params.putString("server_code", this) }
        }
    }

    fun createPlaylistEvent(playlistName: String) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.CREATE_PLAYLIST) { params ->
            params.putString("playlist_name", playlistName)
        }
    }

    fun downloadSongEvent(track: Content) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.DOWNLOAD_SONG) { params ->
            track.albumName?.apply { params.putString("album_name", this) }
            track.title?.apply { params.putString("content_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            params.putLong("liked", if (track.isLiked) 1L else 0L)
        }
    }

    fun easyPaisaEvent(msisdn: String, subscriptionPackageId: Long) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.EASY_PAISA) { params ->
            params.putString("lang", getDefaultLanguageUseCase.getConfigValue())
            params.putString("msisdn", msisdn)
            params.putLong("subscription_package_id", subscriptionPackageId)
        }
    }

    /**
     * Each campaign field is forwarded under its own key and only when non-null.
     */
    fun generateCampaign(
        utmSource: String?,
        utmMedium: String?,
        utmTerm: String?,
        utmContent: String?,
        utmCampaign: String?,
        gclid: String?
    ) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.GENERATE_CAMPAIGN) { params ->
            utmSource?.apply { params.putString("utm_source", this) }
            utmMedium?.apply { params.putString("utm_medium", this) }
            utmTerm?.apply { params.putString("utm_term", this) }
            utmContent?.apply { params.putString("utm_content", this) }
            utmCampaign?.apply { params.putString("utm_campaign", this) }
            gclid?.apply { params.putString("gclid", this) }
        }
    }

    fun likeContentEvent(track: Content) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.LIKE_CONTENT) { params ->
            track.albumName?.apply { params.putString("album_name", this) }
            track.title?.apply { params.putString("content_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            params.putString("category", "Audio")
        }
    }

    fun likeFollowArtistAlbumPlaylist(
        liked: Boolean?,
        followed: Boolean?,
        albumName: String?,
        contentName: String?,
        artistName: String?
    ) {
        logEventSafely(
            firebaseAnalytics, AnalyticsEvent.LIKE_FOLLOW_ARTIST_ALBUM_PLAYLIST
        ) { params ->
            liked?.apply { params.putLong("like_unlike", if (this) 1L else 0L) }
            followed?.apply { params.putLong("follow_unfollow", if (this) 1L else 0L) }
            albumName?.apply { params.putString("album_name", this) }
            contentName?.apply { params.putString("contentName", this) }
            artistName?.apply { params.putString("artist_name", this) }
        }
    }

    /**
     * logout is always the constant 1.
     */
    fun logoutEvent() {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.LOGOUT) { params ->
            params.putLong("logout", 1L)
        }
    }

    fun notificationStatusEvent(enabled: Boolean) {
        // Sent as the string "1" or "0", unlike the Long flags used by most other methods here.
        logEventSafely(firebaseAnalytics, AnalyticsEvent.NOTIFICATION_STATUS) { params ->
            params.putString("notification_on_off", if (enabled) "1" else "0")
        }
    }

    fun paymentFailureEvent(paymentMethod: String) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.PAYMENT_FAILURE) { params ->
            params.putString("payment_method", paymentMethod)
        }
    }

    fun playTrackEvent(track: Content) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.PLAY_TRACK) { params ->
            params.putLong("is_liked", if (track.isLiked) 1L else 0L)
            // Only isFree equal to 1 counts as Free; 0 or any other value is reported as Pro.
            val streamingType = if (track.isFree == 1) "Free" else "Pro"
            params.putString("streaming_type", streamingType)
            track.title?.apply { params.putString("content_title", this) }
            track.albumName?.apply { params.putString("album_name", this) }
            track.artistsName?.apply { params.putString("artist_name", this) }
            track.categoryTitle?.apply { params.putString("category_title", this) }
            track.subCategoryTitle?.apply { params.putString("sub_category_title", this) }
            // content_id is sent on every call, while the text fields above are skipped when null.
            params.putLong("content_id", (track.contentId))
        }
    }

    fun playVideoEvent(video: Content, durationListened: Int) {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.PLAY_VIDEO) { params ->
            video.albumName?.apply { params.putString("album_name", this) }
            video.title?.apply { params.putString("content_name", this) }
            video.artistsName?.apply { params.putString("artist_name", this) }
            params.putLong("is_liked", if (video.isLiked) 1L else 0L)
            // The duration is sent as a Long in whatever unit the caller passed.
            params.putLong("duration_listened", durationListened.toLong().toLong())
        }
    }

    fun postHomeLoadEvent() {
        // No event fields; the event holds only the defaults, as with preHomeLoadEvent below.
        logEventSafely(firebaseAnalytics, AnalyticsEvent.POST_HOME_LOAD) {
            // No additional logic needed for this event
        }
    }

    fun preHomeLoadEvent() {
        logEventSafely(firebaseAnalytics, AnalyticsEvent.PRE_HOME_LOAD) {
            // No additional logic needed for this event
        }
    }
}
