/*
 * Builds analytics event payloads for user actions across the app, such as home loading, ads,
 * playback, playlists, search, subscriptions, payments and settings, and logs them to Firebase
 * Analytics. Each public event method fills a Bundle with only its non-null arguments under fixed
 * parameter keys and resolves the event name from a string resource. Most then pass both to
 * sendFireBaseEvent, while the artist and content-deletion events do the same work inline. On a
 * Dispatchers.IO coroutine, putDefaultParams appends shared login, device, configuration and user
 * fields read from shared preferences, and the event is then logged through the lazily created
 * FirebaseAnalytics instance held in this object. setFirebaseUser is the only public method that
 * logs no event; it sets the user id on that same instance.
 */
package tv.garnezo.music.utils.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tv.garnezo.music.R
import tv.garnezo.music.models.paymentModels.RespDatum
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.deviceidentity.DeviceIdentity

object FirebaseFunnelEventUtils {

    private const val TAG = "FirebaseFunnelEventUtils"
    /**
     * Cached analytics client, created on the first getInstance call and reused by every later
     * event. No shown code clears it.
     */
    private var instance: FirebaseAnalytics? = null

    /**
     * Returns the FirebaseAnalytics singleton.
     */
    @Synchronized
    private fun getInstance(context: Context?): FirebaseAnalytics? {
        // @Synchronized makes this null check and assignment run under the object's lock, so IO
        // coroutines that start at the same moment all read one stored instance. If context is
        // null while nothing is cached yet, the !! throws NullPointerException. After the cache is
        // set, context is not read at all.
        if (instance == null) {
            // The application context is passed rather than the caller's context.
            instance = FirebaseAnalytics.getInstance(context!!.applicationContext)
        }

        return instance
    }

    /**
     * Sends the pre home load event
     */
    @JvmStatic
    fun preHomeLoad(context: Context) {
        // This event has no fields of its own; its Bundle holds only the defaults that
        // putDefaultParams adds later.
        val bundle = Bundle()
        // Event names come from string resources, so the name logged is whatever the resource
        // holds.
        var eventID = context.getString(R.string.firebase_pre_home_load)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * Sends the post home load event
     */
    @JvmStatic
    fun postHomeLoad(context: Context) {
        // This is the counterpart to preHomeLoad. It also carries only the default fields, under a
        // different event name.
        val bundle = Bundle()
        var eventID = context.getString(R.string.firebase_post_home_load)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * Sends the ad hit success event
     */
    @JvmStatic
    fun generateAdHitSuccess(
        context: Context,
        adID: String?,
        adType: String?,
        adTitle: String?
    ) {
        val bundle = Bundle()
        // Each field is put only when non-null, so a missing argument drops the key instead of
        // storing null. For example, with adType null the Bundle holds only adID and adTitle.
        adID?.let {
            bundle.putString("adID", it)
        }
        adType?.let {
            bundle.putString("adType", it)
        }
        adTitle?.let {
            bundle.putString("adTitle", it)
        }
        // Success and failure events use the same three keys and differ only in the event name.
        var eventID = context.getString(R.string.firebase_ad_hit_success)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * Sends the ad hit failure event
     */
    @JvmStatic
    fun generateAdHitFailure(
        context: Context,
        adID: String?,
        adType: String?,
        adTitle: String?,
    ) {
        // This method uses the same key layout as generateAdHitSuccess, so the two events' fields
        // line up.
        val bundle = Bundle()
        adID?.let {
            bundle.putString("adID", it)
        }
        adType?.let {
            bundle.putString("adType", it)
        }
        adTitle?.let {
            bundle.putString("adTitle", it)
        }
        var eventID = context.getString(R.string.firebase_ad_hit_failure)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event when Audio quality is changed
     */
    @JvmStatic
    fun audioQualityChangedEvent(
        context: Context,
        audioQuality: String?
    ) {
        val bundle = Bundle()

        // When audioQuality is null, the event is still logged, carrying only the default fields.
        audioQuality?.let {
            bundle.putString("audio_quality", it)
        }

        var eventID = context.getString(R.string.firebase_audio_quality)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * Generate Country Code Failure event
     */
    @JvmStatic
    fun countryCodeFailureEvent(
        context: Context,
        errorMsg: String?,
        serverCode: Int?
    ) {
        val bundle = Bundle()
        errorMsg?.let {
            bundle.putString("error_message", it)
        }
        // The server code is stored as an Int and the message as a String. Either one may be
        // absent.
        serverCode?.let {
            bundle.putInt("server_code", it)
        }

        var eventID = context.getString(R.string.firebase_country_code_failure)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send event with the country code
     */
    @JvmStatic
    fun countryCodeEvent(
        context: Context,
        countryCode: Int,
    ) {
        val bundle = Bundle()
        // countryCode is a non-null Int, so this key is always present, unlike the optional fields
        // elsewhere.
        bundle.putInt("country_code", countryCode)

        var eventID = context.getString(R.string.firebase_country_code)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send the signed up event
     */
    @JvmStatic
    fun signedUpEvent(
        context: Context,
    ) {
        // The sign-up event carries only the default fields.
        val bundle = Bundle()
        var eventID = context.getString(R.string.firebase_signed_up)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the content category selection event
     */
    @JvmStatic
    fun categorySelection(
        context: Context,
        category: String?,
    ) {
        val bundle = Bundle()
        // The category is stored under category_name.
        category?.let {
            bundle.putString("category_name", it)
        }
        var eventID = context.getString(R.string.firebase_category_selection)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event with the liked and disliked artists on reselection
     */
    @JvmStatic
    fun artistReselection(
        context: Context,
        likedArtists: ArrayList<Int>?,
        disLikedArtists: ArrayList<Int>?,
    ) {
        // The event name is resolved on the caller's thread, before the coroutine starts. Only the
        // Bundle filling runs on IO.
        val eventName = context.getString(R.string.firebase_artist_reselection)
        val bundle = Bundle()
        try {
            // The Bundle is filled and logged inside an IO coroutine, so this method returns
            // before the event is sent.
            CoroutineScope(Dispatchers.IO).launch {
                // Keys are numbered by list position. For liked [12, 40], this yields
                // liked_artist_0=12 and liked_artist_1=40. A null or empty list adds no keys, but
                // the event is still logged.
                var num = 0
                likedArtists?.let {
                    if (it.isNotEmpty()) {
                        for (i in likedArtists) {
                            bundle.putInt("liked_artist_$num", i)
                            num++
                        }
                    }
                }

                // The counter is reset so the disliked keys also start at 0. For disliked [7],
                // this yields disliked_artist_0=7.
                num = 0
                disLikedArtists?.let {
                    if (it.isNotEmpty()) {
                        for (i in disLikedArtists) {
                            bundle.putInt("disliked_artist_$num", i)
                            num++
                        }
                    }
                }

                // Default fields are added after the artist keys, on the same coroutine, right
                // before logging.
                putDefaultParams(context, bundle)
                getInstance(context)?.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * To send event with the artists the user selected as liked
     */
    @JvmStatic
    fun artistSelection(
        context: Context,
        likedArtists: ArrayList<Int>?
    ) {
        val eventName = context.getString(R.string.firebase_artist_selection)
        val bundle = Bundle()
        try {
            CoroutineScope(Dispatchers.IO).launch {


                // This uses the same liked_artist_N numbering as artistReselection, but with no
                // disliked keys.
                var num = 0
                likedArtists?.let {
                    if (it.isNotEmpty()) {
                        for (i in likedArtists) {
                            bundle.putInt("liked_artist_$num", i)
                            num++
                        }
                    }
                }

                putDefaultParams(context, bundle)
                getInstance(context)?.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * To send event with the ids of deleted inactive content; nothing is sent for an empty list
     */
    @JvmStatic
    fun inactiveContentDeletion(
        context: Context,
        contentIds: ArrayList<Long>,
    ) {
        val eventName = context.getString(R.string.firebase_inactive_content_deletion)
        val bundle = Bundle()
        try {
            CoroutineScope(Dispatchers.IO).launch {


                var num = 0
                // Unlike the artist events, an empty list logs nothing at all, because the default
                // fields and logEvent both sit inside this check.
                if (contentIds.isNotEmpty()) {
                    for (i in contentIds) {
                        // Each Long id is narrowed with toInt(), which keeps only the low 32 bits.
                        // For example, 4294967297 becomes 1.
                        bundle.putInt("deleted_content_$num", i.toInt())
                        num++
                    }

                    putDefaultParams(context, bundle)
                    getInstance(context)?.logEvent(eventName, bundle)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * To send the radio event
     */
    @JvmStatic
    fun radioEvent(
        context: Context,
        playlistName: String?,
        songName: String?,
        artistName: String?,
        albumName: String?,
    ) {
        // All four fields are optional. The Bundle gets keys only for the non-null names.
        val bundle = Bundle()
        albumName?.let {
            bundle.putString("album_name", it)
        }
        artistName?.let {
            bundle.putString("artist_name", it)
        }
        playlistName?.let {
            bundle.putString("playlist_name", it)
        }
        songName?.let {
            bundle.putString("song_name", it)
        }
        var eventID = context.getString(R.string.firebase_radio)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event when Banner clicked
     */
    @JvmStatic
    fun bannerClickedEvent(
        context: Context,
        notificationType: String?,
        notificationTitle: String?,
    ) {
        val bundle = Bundle()
        // The notification type and title describe the clicked banner.
        notificationType?.let {
            bundle.putString("notification_type", it)
        }
        notificationTitle?.let {
            bundle.putString("notification_title", it)
        }
        var eventID = context.getString(R.string.firebase_banner_clicked)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the Jazz world banner event
     */
    @JvmStatic
    fun jazzWorldBannerEvent(
        context: Context,
    ) {
        // This event carries only the default fields.
        val bundle = Bundle()
        var eventID = context.getString(R.string.firebase_jazz_world_banner)
        sendFireBaseEvent(context, eventID, bundle)

    }

    /**
     * To send event when content is added to a playlist
     */
    @JvmStatic
    fun addedToPlaylistEvent(
        context: Context,
        playlistName: String?,
        numberOfSongs: String?,
        songName: String?,
        artistName: String?,
        albumName: String?,
        likeDislike: Boolean?,
    ) {
        val bundle = Bundle()

        playlistName?.let {
            bundle.putString("playlist_name", it)
        }

        // The song count arrives as a String and is stored as a String, not as a number.
        numberOfSongs?.let {
            bundle.putString("number_of_songs", it)
        }

        // The song name goes under content_name, the same key the video-play and download events
        // use.
        songName?.let {
            bundle.putString("content_name", it)
        }

        artistName?.let {
            bundle.putString("artist_name", it)
        }

        albumName?.let {
            bundle.putString("album_name", it)
        }

        likeDislike?.let {
            // The Boolean is stored as an Int: true becomes liked=1, false becomes liked=0, and
            // null omits the key.
            bundle.putInt("liked", if (it) 1 else 0)
        }

        var eventID = context.getString(R.string.firebase_add_to_playlist)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event when a playlist is created
     */
    @JvmStatic
    fun createPlaylistEvent(
        context: Context,
        playlistName: String?,
    ) {
        val bundle = Bundle()
        // The playlist name is the only event-specific field.
        playlistName?.let {
            bundle.putString("playlist_name", it)
        }
        var eventID = context.getString(R.string.firebase_create_playlist)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the video song played event
     */
    @JvmStatic
    fun playVideoSongEvent(
        context: Context,
        albumName: String?,
        songName: String?,
        artistName: String?,
        likeDislike: Boolean?,
        timePlayed: Int?
    ) {
        val bundle = Bundle()

        albumName?.let {
            bundle.putString("album_name", it)
        }

        songName?.let {
            bundle.putString("content_name", it)
        }

        artistName?.let {
            bundle.putString("artist_name", it)
        }

        likeDislike?.let {
            // This event uses the key is_liked, while the playlist and download events use liked.
            // Both store 1 or 0.
            bundle.putInt("is_liked", if (it) 1 else 0)
        }

        // The listened time is stored under duration_listened as an Int.
        timePlayed?.let {
            bundle.putInt("duration_listened", it)
        }

        var eventID = context.getString(R.string.firebase_video_song_played)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send like/unlike and follow/unfollow event; non-empty flags are sent as numbers
     */
    @JvmStatic
    fun likeFollowArtistAlbumPlaylist(
        context: Context,
        likedUnliked: String?,
        follow: String?,
        albumName: String?,
        songName: String?,
        artistName: String?,
    ) {
        val bundle = Bundle()
        likedUnliked?.let {
            // Empty strings are skipped. Otherwise the text is parsed as an integer, so "1"
            // becomes like_unlike=1. Non-numeric text makes Integer.parseInt throw
            // NumberFormatException on the caller's thread, before any coroutine starts.
            if (it.isNotEmpty()) {
                bundle.putInt("like_unlike", Integer.parseInt(it))
            }
        }

        follow?.let {
            // The follow flag follows the same rule: skipped when empty, parsed to an Int
            // otherwise.
            if (it.isNotEmpty()) {
                bundle.putInt("follow_unfollow", Integer.parseInt(it))
            }
        }

        albumName?.let {
            bundle.putString("album_name", it)
        }

        songName?.let {
            bundle.putString("content_name", it)
        }

        artistName?.let {
            bundle.putString("artist_name", it)
        }

        var eventID = context.getString(R.string.firebase_like_follow_artist_album_playlist)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * Sets the stored user's id as the Firebase user id
     */
    @JvmStatic
    fun setFirebaseUser(
        context: Context,
    ) {
        // This reads the stored user details. If there is no user, or the user has no userId,
        // nothing happens.
        val registerUser = ProfileSharedPref.getUserDetails()
        registerUser?.let {

            registerUser.userId?.let {
                // This runs on the caller's thread, not in a coroutine. It is the only call that
                // changes the Firebase user id.
                getInstance(context)?.setUserId(it)
            }
        }
    }


    /**
     * To send the search event
     */
    @JvmStatic
    fun searchedEvent(
        context: Context,
        searchedString: String?,
        resultStatus: String?
    ) {
        val bundle = Bundle()

        searchedString?.let {
            bundle.putString("search_term", it)
        }

        resultStatus?.let {
            // The result status is stored under the key mode.
            bundle.putString("mode", it)
        }
        var eventID = context.getString(R.string.firebase_searched)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send the app song play event
     */
    @JvmStatic
    fun generateAppSongPlayEvent(
        context: Context,
        id: Long?,
        jazzCash: String?,
        contentName: String?,
        itemId: String?,
        artistName: String?,
        isLiked: Boolean?,
        streamingType: Boolean?,
        playlistName: String?,
        categoryName: String?
    ) {
        val bundle = Bundle()
        // Several arguments land under keys that differ from their parameter names: itemId under
        // album_name, playlistName under category_title and categoryName under sub_category_title.
        isLiked?.let {
            bundle.putInt("is_liked", if (it) 1 else 0)
        }
        streamingType?.let {
            // true becomes "Free" and false becomes "Pro". A null value omits streaming_type.
            bundle.putString("streaming_type", if (it) "Free" else "Pro")
        }
        contentName?.let {
            bundle.putString("content_title", it)
        }
        itemId?.let {
            bundle.putString("album_name", it)
        }
        artistName?.let {
            bundle.putString("artist_name", it)
        }
        playlistName?.let {
            bundle.putString("category_title", it)
        }
        categoryName?.let {
            bundle.putString("sub_category_title", it)
        }

        id?.let {
            // content_id is stored as a Long, unlike the Int ids in other events.
            bundle.putLong("content_id", it)
        }


        var eventID = context.getString(R.string.firebase_appSongPlayEventName)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event when content is downloaded
     */
    @JvmStatic
    fun downloadSongEvent(
        context: Context,
        songName: String?,
        artistName: String?,
        albumName: String?,
        likedDisliked: Boolean?,
    ) {
        val bundle = Bundle()

        albumName?.let {
            bundle.putString("album_name", it)
        }

        songName?.let {
            bundle.putString("content_name", it)
        }

        artistName?.let {
            bundle.putString("artist_name", it)
        }

        likedDisliked?.let {
            // true gives liked=1 and false gives liked=0, the same encoding as
            // addedToPlaylistEvent.
            bundle.putInt("liked", if (it) 1 else 0)
        }

        var eventID = context.getString(R.string.firebase_download_song)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send a screen view event
     */
    @JvmStatic
    fun screenViewEvent(
        context: Context,
        appScreenViewName: String?
    ) {
        val bundle = Bundle()

        appScreenViewName?.let {
            // The screen name is optional. Without it, only the default fields identify the view.
            bundle.putString("screen_name", it)
        }
        var eventID = context.getString(R.string.firebase_garnezo_screen_view)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the support (chat opened) event
     */
    @JvmStatic
    fun supportEvent(
        context: Context,
    ) {
        val bundle = Bundle()
        // chat_opened is always 1, since this event is only sent when the chat is opened.
        bundle.putInt("chat_opened", 1)
        var eventID = context.getString(R.string.firebase_support)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event with the campaign params
     */
    @JvmStatic
    fun generateCampaign(
        context: Context,
        utmSource: String?,
        utmMedium: String?,
        utmTerm: String?,
        utmContent: String?,
        utmCampaign: String?,
        gCLID: String?
    ) {
        val bundle = Bundle()
        // Each campaign parameter is optional and is stored under its lowercase utm_ key. gCLID is
        // stored under gclid.
        utmSource?.let {
            bundle.putString("utm_source", it)
        }

        utmMedium?.let {
            bundle.putString("utm_medium", it)
        }

        utmTerm?.let {
            bundle.putString("utm_term", it)
        }

        utmContent?.let {
            bundle.putString("utm_content", it)
        }

        utmCampaign?.let {
            bundle.putString("utm_campaign", it)
        }

        gCLID?.let {
            bundle.putString("gclid", it)
        }

        var eventID = context.getString(R.string.firebase_campaign)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the subscribe user event
     */
    @JvmStatic
    fun generateSubscribeUserEvent(
        context: Context,
        campaign: String?,
        lang: String?,
        msisdn: String?,
        subscribePackage: String?,
        packageID: Int?,
        paymentMethodId: Int?,
        operatorName: String?,
    ) {
        val bundle = Bundle()
        campaign?.let {
            bundle.putString("campaign", it)
        }
        lang?.let {
            bundle.putString("lang", it)
        }
        msisdn?.let {
            bundle.putString("msisdn", it)
        }
        subscribePackage?.let {
            bundle.putString("subscription_package_name", it)
        }
        packageID?.let {
            // The key is written package_Id, with this exact casing.
            bundle.putInt("package_Id", it)
        }
        paymentMethodId?.let {
            bundle.putInt("payment_method_id", it)
        }
        operatorName?.let {
            // putDefaultParams runs later and writes operator_name again when the stored user has
            // one, which replaces this value.
            bundle.putString("operator_name", it)
        }

        var eventID = context.getString(R.string.firebase_subscribe_user)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event for a package subscribed via in app billing
     */
    @JvmStatic
    fun generateSubscribeViaInAppBillingEvent(
        context: Context,
        packageId: Int?,
        isReNewUser: Boolean?,
        packagePlan: String?,
    ) {
        val bundle = Bundle()
        packageId?.let {
            bundle.putInt("inapp_package_id", it)
        }

        isReNewUser?.let {
            // This flag is stored as a real Boolean, not the 1/0 Int used by the like fields.
            bundle.putBoolean("is_renew_user", it)
        }

        packagePlan?.let {
            bundle.putString("package_plan", it)
        }

        var eventID = context.getString(R.string.firebase_subscribe_via_in_app_billing)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the unsubscribe user event
     */
    @JvmStatic
    fun generateUnsubscribeUserEvent(
        context: Context,
    ) {
        val bundle = Bundle()
        var eventID = context.getString(R.string.firebase_unsubscribe_user)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event after the unlike of contents like albums, artists, artist albums, playlist, etc
     */
    @JvmStatic
    fun unlikedContentEvent(
        context: Context,
        albumName: String?,
        contentName: String?,
        artistName: String?,
        category: String?,
    ) {
        val bundle = Bundle()
        // The four optional content fields use the same keys as dormeTorEvent. Only the event name
        // differs.
        albumName?.let {
            bundle.putString("album_name", it)
        }
        contentName?.let {
            bundle.putString("content_name", it)
        }
        artistName?.let {
            bundle.putString("artist_name", it)
        }
        category?.let {
            bundle.putString("category", it)
        }
        var eventID = context.getString(R.string.firebase_unliked_content)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event after the like of contents like albums, artists, artist albums, playlist, etc
     */
    @JvmStatic
    fun dormeTorEvent(
        context: Context,
        albumName: String?,
        contentName: String?,
        artistName: String?,
        category: String?,
    ) {
        val bundle = Bundle()

        albumName?.let {
            bundle.putString("album_name", it)
        }
        contentName?.let {
            bundle.putString("content_name", it)
        }
        artistName?.let {
            bundle.putString("artist_name", it)
        }
        category?.let {
            bundle.putString("category", it)
        }
        // This logs the liked-content event, using the same field set as unlikedContentEvent.
        var eventID = context.getString(R.string.firebase_liked_content)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the payment failed event
     */
    @JvmStatic
    fun generatePaymentFailedEvent(
        context: Context,
        paymentMethod: String?,
    ) {
        val bundle = Bundle()
        // Unlike the other methods, paymentMethod is not null-checked. A null value is stored as a
        // key with a null value.
        bundle.putString("payment_method", paymentMethod)

        var eventID = context.getString(R.string.payment_failed_event)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send the logout event
     */
    @JvmStatic
    fun logoutEvent(
        context: Context,
    ) {
        val bundle = Bundle()
        // The logout flag is always 1.
        bundle.putInt("logout", 1)
        var eventID = context.getString(R.string.firebase_logout)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send a subscribe event named after the subscription package
     */
    @JvmStatic
    fun generateCommonPaymentEvent(
        context: Context,
        lang: String?,
        msisdn: String?,
        packageId: Int?,
        subscriptionPackage: RespDatum,
    ) {
        val bundle = Bundle()

        lang?.let {
            bundle.putString("lang", it)
        }

        msisdn?.let {
            bundle.putString("msisdn", it)
        }

        packageId?.let {
            bundle.putInt("subscription_package_id", it)
        }

        // The event name is built by formatting the subscribe_event resource with the package
        // name, lowercased and with spaces turned into underscores. For example, "Monthly Plan"
        // becomes monthly_plan. Locale.ENGLISH keeps the lowercasing the same whatever the device
        // locale is.
        var eventID = context.getString(R.string.subscribe_event,subscriptionPackage.name.lowercase(Locale.ENGLISH).replace(" ","_"))
        sendFireBaseEvent(context, eventID, bundle)
    }
     /**
     * To send event after subscribing to easypaisa
     */
    @JvmStatic
    fun generateEasyPaisaEvent(
        context: Context,
        lang: String?,
        msisdn: String?,
        packageId: Int?,
    ) {
        // This event has the same lang, msisdn and subscription_package_id fields as
        // generateCommonPaymentEvent, but a fixed event name.
        val bundle = Bundle()

        lang?.let {
            bundle.putString("lang", it)
        }

        msisdn?.let {
            bundle.putString("msisdn", it)
        }

        packageId?.let {
            bundle.putInt("subscription_package_id", it)
        }

        var eventID = context.getString(R.string.firebase_easy_paisa_subscribe)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event after subscribing to finja
     */
    @JvmStatic
    fun generateFinjaEvent(
        context: Context,
        lang: String?,
        packageId: Int?,
        mobileNumFinja: String?,
    ) {
        val bundle = Bundle()

        lang?.let {
            bundle.putString("lang", it)
        }

        packageId?.let {
            bundle.putInt("subscription_package_id", it)
        }

        // The mobile number goes under its own key, not msisdn. The default MSISDN field from the
        // stored user may also be present.
        mobileNumFinja?.let {
            bundle.putString("mobile_num_finja", it)
        }

        var eventID = context.getString(R.string.firebase_finja_subscibe)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event after subscribing to JazzCash
     */
    @JvmStatic
    fun generateJazzCashEvent(
        context: Context,
        lang: String?,
        msisdn: String?,
        packageId: Int,
    ) {
        val bundle = Bundle()

        lang?.let {
            bundle.putString("lang", it)
        }

        msisdn?.let {
            bundle.putString("msisdn", it)
        }

        // packageId is a non-null Int here, so subscription_package_id is always present.
        packageId.let {
            bundle.putInt("subscription_package_id", it)
        }

        var eventID = context.getString(R.string.firebase_jazzcash_subscribe)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * To send event when notifications are switched on or off
     */
    @JvmStatic
    fun notificationEvent(
        context: Context,
        switchedOnOff: String?
    ) {
        val bundle = Bundle()
        // The on/off state is stored as whatever string the caller passes.
        switchedOnOff?.let {
            bundle.putString("notification_on_off", it)
        }
        var eventID = context.getString(R.string.firebase_notification_on_off)
        sendFireBaseEvent(context, eventID, bundle)
    }


    /**
     * To send the Nayi Awaaz profile view event
     */
    @JvmStatic
    fun generateNayiAwaazProfileView(
        context: Context,
        roundName: String?
    ) {
        val bundle = Bundle()
        // The round name is optional; without it, only the default fields are sent.
        roundName?.let {
            bundle.putString("round_name", it)
        }

        var eventID = context.getString(R.string.firebase_nayi_awaaz_profile_view)
        sendFireBaseEvent(context, eventID, bundle)
    }

    @JvmStatic
    fun generateNayiAwaazSearch(context: Context, searchString: String) {
        val bundle = Bundle()
        // searchString is non-null, so this key, with its mixed-case name, is always present.
        bundle.putString("Nayi_Awaaz_Search", searchString)
        // context.resources.getString returns the same value that context.getString would.
        var eventId = context.resources.getString(R.string.firebase_nayi_awaaz_search)
        sendFireBaseEvent(context, eventId, bundle)
    }

    @JvmStatic
    fun generateNayiAwaazPageView(context: Context, roundName: String) {
        val bundle = Bundle()
        // The round name is stored under round, while the profile view event uses round_name.
        bundle.putString("round", roundName)
        var eventId = context.resources.getString(R.string.firebase_nayi_awaaz_pageview)
        sendFireBaseEvent(context, eventId, bundle)
    }

    @JvmStatic
    fun generateNayiAwaazVideoViewRound1(context: Context) {
        val bundle = Bundle()
        // This event carries only the default fields.
        var eventId = context.getString(R.string.firebase_nayi_awaaz_video_view_round_1)
        sendFireBaseEvent(context, eventId, bundle)
    }


    /**
     * To send event when trending content is played
     */
    @JvmStatic
    fun trendingContentPlayed(
        context: Context,
        contentTitle: String?,
        artistTitle: String?
    ) {
        val bundle = Bundle()
        // Both title fields are optional and stored under content_title and artist_title.
        contentTitle?.let {
            bundle.putString("content_title", it)
        }
        artistTitle?.let {
            bundle.putString("artist_title", it)
        }

        var eventID = context.getString(R.string.firebase_trending_content_played)
        sendFireBaseEvent(context, eventID, bundle)
    }

    /**
     * Every event method funnels into this one: it starts the IO coroutine that completes and
     * sends the Bundle.
     */
    private fun sendFireBaseEvent(context: Context, eventName: String, bundle: Bundle) {
        // The try wraps only the launch call. The coroutine body runs later on an IO thread,
        // outside this block.
        try {
            // Each call builds a new CoroutineScope on Dispatchers.IO, so the caller returns
            // without waiting for logging.
            CoroutineScope(Dispatchers.IO).launch {
                // Defaults are added after the event's own fields, so a default key overwrites an
                // event key with the same name. For example, operator_name from
                // generateSubscribeUserEvent is replaced by the stored user's operatorName when
                // one exists.
                putDefaultParams(context, bundle)
                getInstance(context)?.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Appends shared fields read from shared preferences and configuration. It runs on the IO
     * coroutine right before each logEvent.
     */
    private fun putDefaultParams(context: Context?, bundle: Bundle) {
        // The subscription flag is only sent for verified users
        if (ProfileSharedPref.isMSISDNVerified()) {
            // Three outcomes are possible. A verified and subscribed user gets logged_in="1" and
            // subscribed="1". A verified user who is not subscribed gets "1" and "0". An
            // unverified user gets logged_in="0" and no subscribed key. These flags are Strings,
            // not Ints.
            bundle.putString("logged_in", "1")

            if (ProfileSharedPref.isSubscribed())
                bundle.putString("subscribed", "1")
            else
                bundle.putString("subscribed", "0")
        } else
            bundle.putString("logged_in", "0")

        // Every caller in this object passes a non-null Context, so device_id is added to each
        // event.
        if (context != null) {
            bundle.putString("device_id", DeviceIdentity.getDeviceID(context))
        }

        // app_version and app_type are the same constant strings on every event.
        bundle.putString("app_version", "3.7.3")

        bundle.putString("app_type", "ANDROID")

        // When no campaign parameter is stored, the value falls back to "ANDROID".
        bundle.putString(
            "campaign_param",
            ProfileSharedPref.getCampaignParam() ?: "ANDROID"
        )

        // country_id and default_lang are added only when a configuration has been stored.
        val configs = ConfigSharedPref.getConfiguration()
        if (configs != null) {
            bundle.putInt("country_id", configs.countryId)
            bundle.putString("default_lang", configs.defaultLang)
        }

        val registerUser = ProfileSharedPref.getUserDetails()
        if (registerUser != null) {
            // user_id is put even when null. The email, login method, MSISDN and operator name are
            // added only when non-null, and operator_id is always added as an Int.
            bundle.putString("user_id", registerUser.userId)
            registerUser.email?.let { bundle.putString("email", it) }
            registerUser.loginVia?.let { bundle.putString("login_via", it) }
            registerUser.msisdn?.let { bundle.putString("MSISDN", it) }
            bundle.putInt("operator_id", registerUser.operatorId)
            registerUser.operatorName?.let { bundle.putString("operator_name", it) }
        }

    }
}
