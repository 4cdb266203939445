/*
 * Builds analytics events for user actions such as playback, likes, playlists, search, ads and
 * payments, each as a map of labelled fields, with the event name read from string resources. Most
 * public methods copy only their non-null arguments into a fresh map and hand it to
 * sendCleverTapEvent. The artist selection, artist reselection and inactive-content-deletion
 * methods work differently: they fill their map on an IO coroutine, add shared user and device
 * fields through addDefaultParams, and push the event through the cached SDK handle from
 * getInstance. setClevertapUserProfile separately ties the device id to Firebase Analytics and
 * logs the user into the CleverTap default instance.
 */
package tv.garnezo.music.utils.analytics

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.garnezo.music.R
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity

object CleverTapEventUtils {
    private val TAG = CleverTapEventUtils::class.java.simpleName
    /**
     * Cached SDK handle shared by the coroutine-based pushes. It is assigned only inside the
     * synchronized getInstance.
     */
    private var instance: CleverTapAPI? = null

    /**
     * Synchronized on the object so that concurrent IO coroutines do not race on the first lookup.
     * If the SDK returns null, nothing is cached, and the next call asks again.
     */
    @Synchronized
    private fun getInstance(context: Context): CleverTapAPI? {
        // Uses the application context, so the cached handle does not keep a reference to an
        // activity.
        return instance ?: CleverTapAPI.getDefaultInstance(context.applicationContext).also {
            instance = it
        }
    }

    private fun sendCleverTapEvent(context: Context, eventName: String, eventParams: HashMap<String, Any>) {
        // No-op: events passed here are not sent
    }

    @JvmStatic
    fun adHitSuccess(context: Context, adID: String?, adType: String?, adTitle: String?) {
        // Each argument becomes a field only when it is non-null, because the map holds non-null
        // values. For example, adID="42", adType=null and adTitle="Promo" give {adID=42,
        // adTitle=Promo}.
        val eventParams = HashMap<String, Any>()
        adID?.let { eventParams["adID"] = it }
        adType?.let { eventParams["adType"] = it }
        adTitle?.let { eventParams["adTitle"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_ad_hit_success), eventParams)
    }

    @JvmStatic
    fun adHitFailure(context: Context, adID: String?, adType: String?, adTitle: String?) {
        val eventParams = HashMap<String, Any>()
        adID?.let { eventParams["adID"] = it }
        adType?.let { eventParams["adType"] = it }
        adTitle?.let { eventParams["adTitle"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_ad_hit_failure), eventParams)
    }

    @JvmStatic
    fun trendingContentPlayedEvent(context: Context, contentTitle: String?, artistTitle: String?) {
        val eventParams = HashMap<String, Any>()
        contentTitle?.let { eventParams["Content Title"] = it }
        artistTitle?.let { eventParams["Artist Title"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_trending_content_played), eventParams)
    }

    @JvmStatic
    fun playVideoSongEvent(context: Context, albumName: String?, contentName: String?, artistName: String?,
                           isLiked: Boolean?, durationListened: Int?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        // Keys differ between events: the video event labels the artist "Artist", while the audio,
        // radio and like events use "Artist Name". Reports must match each event's own key.
        artistName?.let { eventParams["Artist"] = it }
        // Booleans are sent as strings: true becomes "1", false becomes "0", and null leaves the
        // key out.
        isLiked?.let { eventParams["Is Liked"] = if (it) "1" else "0" }
        // Duration stays an Int, unlike the string-encoded flags.
        durationListened?.let { eventParams["Duration Listened"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_play_video_song), eventParams)
    }

    @JvmStatic
    fun preHomeLoad(context: Context) {
        // The map is empty, so the event carries only its name.
        val eventParams = HashMap<String, Any>()
        sendCleverTapEvent(context, context.getString(R.string.clevertap_pre_home_load), eventParams)
    }

    @JvmStatic
    fun postHomeLoad(context: Context) {
        val eventParams = HashMap<String, Any>()
        sendCleverTapEvent(context, context.getString(R.string.clevertap_post_home_load), eventParams)
    }

    @JvmStatic
    fun radioEvent(context: Context, playlistName: String?, songName: String?,
                   artistName: String?, albumName: String?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        playlistName?.let { eventParams["Playlist Name"] = it }
        songName?.let { eventParams["Song Name"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_radio), eventParams)
    }

    @JvmStatic
    fun qualityChangedEvent(context: Context, audioQuality: String?) {
        val eventParams = HashMap<String, Any>()
        audioQuality?.let { eventParams["Audio Quality"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_audio_quality_changed), eventParams)
    }

    @JvmStatic
    fun categorySelectionEvent(context: Context, category: String?) {
        val eventParams = HashMap<String, Any>()
        category?.let { eventParams["Category Name"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_categories), eventParams)
    }

    @JvmStatic
    fun playAudioSongEvent(context: Context, albumName: String?, contentName: String?,
                           artistName: String?, isLiked: Boolean?, isFree: Boolean?,
                           item_category: String?, sub_category: String?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        item_category?.let { eventParams["Category Title"] = it }
        sub_category?.let { eventParams["Sub Category Title"] = it }
        isLiked?.let { eventParams["Is Liked"] = if (it) "1" else "0" }
        // isFree maps true to "Free" and false to "Pro". For example, isFree=false and
        // isLiked=true yield Streaming Type=Pro and Is Liked=1.
        isFree?.let { eventParams["Streaming Type"] = if (it) "Free" else "Pro" }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_play_audio_song), eventParams)
    }

    @JvmStatic
    fun dormeTorEvent(context: Context, albumName: String?, contentName: String?,
                          artistName: String?, category: String?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        category?.let { eventParams["Category"] = it }
        // Sent under the liked-content event name with the same four keys as unlikedContentEvent,
        // so only the event name tells the two apart.
        sendCleverTapEvent(context, context.getString(R.string.clevertap_liked_content), eventParams)
    }

    @JvmStatic
    fun unlikedContentEvent(context: Context, albumName: String?, contentName: String?,
                            artistName: String?, category: String?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        category?.let { eventParams["Category"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_unliked_content), eventParams)
    }

    @JvmStatic
    fun bannerClickedEvent(context: Context, notificationType: String?, notificationTitle: String?) {
        val eventParams = HashMap<String, Any>()
        notificationType?.let { eventParams["Notification Type"] = it }
        notificationTitle?.let { eventParams["Notification Title"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_banner_clicked), eventParams)
    }

    @JvmStatic
    fun addedToPlaylistEvent(context: Context, playlistName: String?, numSongs: String?,
                             contentName: String?, artistName: String?, albumName: String?, isLiked: Boolean?) {
        val eventParams = HashMap<String, Any>()
        playlistName?.let { eventParams["Playlist Name"] = it }
        // The song count arrives as a String and is stored unchanged.
        numSongs?.let { eventParams["Number of Songs"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        albumName?.let { eventParams["Album Name"] = it }
        // This event and downloadSongEvent label the flag "Liked", not "Is Liked" as the playback
        // events do.
        isLiked?.let { eventParams["Liked"] = if (it) "1" else "0" }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_added_to_playlist), eventParams)
    }

    @JvmStatic
    fun downloadSongEvent(context: Context, contentName: String?, artistName: String?,
                          albumName: String?, isLiked: Boolean?) {
        val eventParams = HashMap<String, Any>()
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        isLiked?.let { eventParams["Liked"] = if (it) "1" else "0" }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_download_song), eventParams)
    }

    @JvmStatic
    fun likeFollowArtistAlbumPlaylist(context: Context, likeUnLike: String?, followUnFollow: String?,
                                      albumName: String?, contentName: String?, artistName: String?) {
        val eventParams = HashMap<String, Any>()
        // Both like and follow states are passed through as the caller's strings; neither is
        // derived here.
        likeUnLike?.let { eventParams["Like/UnLike"] = it }
        followUnFollow?.let { eventParams["Follow/UnFollow"] = it }
        albumName?.let { eventParams["Album Name"] = it }
        contentName?.let { eventParams["Content Name"] = it }
        artistName?.let { eventParams["Artist Name"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_like_follow_artist_album_playlist), eventParams)
    }

    @JvmStatic
    fun searchedEvent(context: Context, keywords: String?, mode: String?) {
        val eventParams = HashMap<String, Any>()
        keywords?.let { eventParams["Keywords"] = it }
        mode?.let { eventParams["Mode"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_searched), eventParams)
    }

    @JvmStatic
    fun notificationEvent(context: Context, notificationOnOff: String?) {
        val eventParams = HashMap<String, Any>()
        notificationOnOff?.let { eventParams["Notification On/Off"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_notification_on_off), eventParams)
    }

    @JvmStatic
    fun jazzWorldBannerEvent(context: Context) {
        val eventParams = HashMap<String, Any>()
        sendCleverTapEvent(context, context.getString(R.string.clevertap_jazz_world_banner), eventParams)
    }

    @JvmStatic
    fun unsubscribeEvent(context: Context) {
        val eventParams = HashMap<String, Any>()
        sendCleverTapEvent(context, context.getString(R.string.clevertap_unsubscribe), eventParams)
    }

    @JvmStatic
    fun signedUpEvent(context: Context) {
        val eventParams = HashMap<String, Any>()
        sendCleverTapEvent(context, context.getString(R.string.clevertap_signed_up), eventParams)
    }

    @JvmStatic
    fun createPlaylistEvent(context: Context, name: String) {
        val eventParams = HashMap<String, Any>()
        // name is non-null, so Playlist Name is always present and holds whatever text the caller
        // gives.
        eventParams["Playlist Name"] = name
        sendCleverTapEvent(context, context.getString(R.string.clevertap_create_playlist), eventParams)
    }

    @JvmStatic
    fun screenViewEvent(context: Context, name: String?) {
        val eventParams = HashMap<String, Any>()
        name?.let { eventParams["Screen Name"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_garnezo_screen_view), eventParams)
    }

    @JvmStatic
    fun chargedFailedEvent(context: Context, paymentGateway: String?) {
        val eventParams = HashMap<String, Any>()
        // The gateway is stored under the Payment Method key.
        paymentGateway?.let { eventParams["Payment Method"] = it }
        sendCleverTapEvent(context, context.getString(R.string.charged_failed), eventParams)
    }

    @JvmStatic
    fun chargedEvent(context: Context, pkcondID: String?, price: String?, opn: String?) {
        val eventParams = HashMap<String, Any>()
        // pkcondID is stored under Package Name, and opn under Operator Name.
        pkcondID?.let { eventParams["Package Name"] = it }
        opn?.let { eventParams["Operator Name"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_charged), eventParams)
    }

    @JvmStatic
    fun inactiveContentDeletionEvent(context: Context, contentIds: ArrayList<Long>?) {
        // The event name is read on the calling thread, before the coroutine starts.
        val eventName = context.getString(R.string.clevertap_inactive_content_deletion_event)
        val eventMap = HashMap<String, Any>()

        try {
            // A new scope is created on each call and not kept, so the launched job cannot be
            // cancelled from here. The method returns before the event is built.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // A null or empty list sends nothing at all, not even the default fields.
                if (!contentIds.isNullOrEmpty()) {
                    for ((index, contentId) in contentIds.withIndex()) {
                        // Keys are numbered from zero by list position, and each id is converted
                        // to Int. For example, [501, 502] gives Deleted Content 0=501 and Deleted
                        // Content 1=502.
                        eventMap["Deleted Content $index"] = contentId.toInt()
                    }

                    // The default user and device fields are merged into the same map just before
                    // the push.
                    addDefaultParams(context, eventMap)
                    // The push is skipped without notice when getInstance returns null.
                    getInstance(context)?.pushEvent(eventName, eventMap)
                }
            }
        } catch (e: Exception) {
            // Ignore exception
        }
    }

    @JvmStatic
    fun artistSelection(context: Context, likedArtists: ArrayList<Int>?) {
        val eventName = context.getString(R.string.clevertap_artist_selection)
        val eventMap = HashMap<String, Any>()

        try {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // Unlike the deletion event, a null or empty list still pushes this event,
                // carrying only the default fields.
                if (!likedArtists.isNullOrEmpty()) {
                    for ((index, contentId) in likedArtists.withIndex()) {
                        // Artist ids stay Int. For example, [7, 9] gives Liked Artist 0=7 and
                        // Liked Artist 1=9.
                        eventMap["Liked Artist $index"] = contentId
                    }
                }

                addDefaultParams(context, eventMap)
                getInstance(context)?.pushEvent(eventName, eventMap)
            }
        } catch (e: Exception) {
            // Ignore exception
        }
    }

    @JvmStatic
    fun artistReselection(context: Context, likedArtists: ArrayList<Int>?,
                          disLikedArtists: ArrayList<Int>?) {
        val eventName = context.getString(R.string.clevertap_artist_reselection)
        val eventMap = HashMap<String, Any>()

        try {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                if (!likedArtists.isNullOrEmpty()) {
                    for ((index, contentId) in likedArtists.withIndex()) {
                        eventMap["Liked Artist $index"] = contentId
                    }
                }

                // Disliked ids have their own key prefix and numbering, so Liked Artist 0 and
                // Disliked Artist 0 can both be present.
                if (!disLikedArtists.isNullOrEmpty()) {
                    for ((index, contentId) in disLikedArtists.withIndex()) {
                        eventMap["Disliked Artist $index"] = contentId
                    }
                }

                addDefaultParams(context, eventMap)
                getInstance(context)?.pushEvent(eventName, eventMap)
            }
        } catch (e: Exception) {
            // Ignore exception
        }
    }

    @JvmStatic
    fun countryCodeEvent(context: Context, countryCode: String?) {
        val eventParams = HashMap<String, Any>()
        countryCode?.let { eventParams["Country Code"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_country_code), eventParams)
    }

    @JvmStatic
    fun countryCodeFailureEvent(context: Context, message: String?, authErrorMatrixCode: String?) {
        val eventParams = HashMap<String, Any>()
        // The server code is kept as a String under Server Code, next to the error message.
        message?.let { eventParams["Error Message"] = it }
        authErrorMatrixCode?.let { eventParams["Server Code"] = it }
        sendCleverTapEvent(context, context.getString(R.string.clevertap_country_code_failure), eventParams)
    }

    @JvmStatic
    fun logoutEvent(context: Context) {
        val eventParams = HashMap<String, Any>()
        // The flag value is fixed at "1". The logout and support events carry no caller data.
        eventParams["Logout"] = "1"
        sendCleverTapEvent(context, context.getString(R.string.clevertap_logout), eventParams)
    }

    @JvmStatic
    fun supportEvent(context: Context) {
        val eventParams = HashMap<String, Any>()
        eventParams["Chat Opened"] = "1"
        sendCleverTapEvent(context, context.getString(R.string.clevertap_support), eventParams)
    }

    /**
     * Adds shared context to the map in place. Its only callers are the three coroutine methods,
     * so its shared-preference and device-id reads run on the IO dispatcher.
     */
    private fun addDefaultParams(context: Context, eventParams: HashMap<String, Any>) {
        // Subscribed is written only for verified users. An unverified user gives Logged In=0 and
        // no Subscribed key; a verified, subscribed user gives Logged In=1 and Subscribed=1.
        if (ProfileSharedPref.isMSISDNVerified()) {
            eventParams["Logged In"] = "1"
            if (ProfileSharedPref.isSubscribed()) {
                eventParams["Subscribed"] = "1"
            } else {
                eventParams["Subscribed"] = "0"
            }
        } else {
            eventParams["Logged In"] = "0"
        }
        eventParams["Device Id"] = DeviceIdentity.getDeviceID(context)
        // Operator Id starts from the stored operator id. When user details exist, it is replaced
        // further down by the profile's operatorId.
        eventParams["Operator Id"] = ProfileSharedPref.getOperatorId()
        // App Version and Platform are fixed literals, not read from the build.
        eventParams["App Version"] = "3.7.3"
        eventParams["Platform"] = "ANDROID"
        // Campaign Param falls back to "ANDROID" when no campaign value is stored.
        eventParams["Campaign Param"] = ProfileSharedPref.getCampaignParam() ?: "ANDROID"

        val configuration = ConfigSharedPref.getConfiguration()
        configuration?.let {
            // These two keys use snake_case, unlike the labelled keys above, and are set only when
            // a stored configuration exists.
            eventParams["country_id"] = it.countryId
            eventParams["default_lang"] = it.defaultLang
        }

        val profileData = ProfileSharedPref.getUserDetails()
        profileData?.let {
            // User Id and Operator Id are written from the profile without a null check. Email,
            // login method, MSISDN and operator name are added only when non-null.
            eventParams["User Id"] = it.userId
            it.email?.let { email -> eventParams["Email"] = email }
            it.loginVia?.let { loginVia -> eventParams["Login Via"] = loginVia }
            it.msisdn?.let { msisdn -> eventParams["MSISDN"] = msisdn }
            eventParams["Operator Id"] = it.operatorId
            it.operatorName?.let { operatorName -> eventParams["Operator Name"] = operatorName }
        }
    }

    fun setClevertapUserProfile(context: Context) {
        val deviceId = DeviceIdentity.getDeviceID(context)
        FirebaseAnalytics.getInstance(context).setUserId(deviceId)
        val profileMap = HashMap<String, Any?>()
        profileMap["Device Id"] = deviceId
        val profileData = ProfileSharedPref.getUserDetails()
        // Identity is added only when a stored profile has a user id. Otherwise the login map
        // carries just the device id and the subscription flag.
        profileData?.userId?.let { profileMap["Identity"] = it }
        // Subscription is written as "True" or "False" here, unlike the "1" or "0" used in event
        // fields.
        if (ProfileSharedPref.isSubscribed()) {
            profileMap["Subscribed"] = "True"
        } else {
            profileMap["Subscribed"] = "False"
        }
        // Calls the SDK's default instance directly with the given context, instead of the cached
        // handle from getInstance.
        CleverTapAPI.getDefaultInstance(context)!!.onUserLogin(profileMap)
    }
}
