/*
 * Acts as the app's dashboard screen and dispatcher: every incoming intent, push payload, dynamic
 * link, view URI and in-app button click is turned into a detail fragment, a video player or audio
 * playback. Content ids are resolved through GetStreamLinkApi, whose status codes ("00", "01",
 * "03", "05", "98") choose between playing, asking for login, offering a subscription or showing
 * the server's message. If audio arrives before the music service is bound, it is parked in a
 * pending flag and DTO pair and played from onServiceConnected. The lifecycle methods also pair
 * receiver, cast-listener and update-listener registrations with their removals, and start a
 * delayed in-app update check on each onStart.
 */
package tv.garnezo.music.modules

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.nowplaying.Timber5

import tv.garnezo.music.CastApplication
import tv.garnezo.music.R
import tv.garnezo.music.models.ConfigurationResponseDto
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.NotificationDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.models.SubscriptionResponseDto
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.cast.MyCastDeviceStateListener
import tv.garnezo.music.modules.cast.MyCastSessionListener
import tv.garnezo.music.modules.home.AlbumDetailFragment
import tv.garnezo.music.modules.home.ArtistDetailFragment
import tv.garnezo.music.modules.home.HomeFragment
import tv.garnezo.music.modules.home.PlaylistDetailFragment
import tv.garnezo.music.modules.login.MainLoginActivity
import tv.garnezo.music.modules.nayiawaaz.api.GetAllNayiAwaazRounds
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundResponse
import tv.garnezo.music.modules.nayiawaaz.util.NayiAwaazSharedPref
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.AppOP
import tv.garnezo.music.utils.NetworkChangeReceiver
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.WaitDialog
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.FeedbackDialog
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.utils.wrokers.DeleteInactiveContentWorker
import tv.garnezo.music.webservices.apis.ConfigurationApi
import tv.garnezo.music.webservices.apis.notifications.RegisterPushApi
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Besides the bottom-navigation base behaviour, the class receives cast session and device-state
 * callbacks and CleverTap in-app button clicks, and routes them into the same deep-link handlers
 * used for intents.
 */
class DashboardActivity : BaseActivityBottomNav(), MyCastSessionListener, MyCastDeviceStateListener,
    InAppNotificationButtonListener {

    private val REQUEST_LOCATION = 199
    /**
     * Request code sent with the location permission request in askLocationPermission.
     */
    private val LOCATION_PERMISSION_CODE = 117

    private var googleApiClient: GoogleApiClient? = null
    /**
     * Stays null until requestUpdateInfo runs, five seconds after onStart. Each such run creates a
     * new manager and overwrites this field. onStop and the listener below only unregister when it
     * is non-null.
     */
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * The same listener instance is registered in requestUpdateInfo and unregistered in onStop, so
     * both calls refer to one object. A finished flexible download prompts the user to install it.
     * Once installation completes, the listener detaches itself. Every other install status is
     * ignored.
     */
    var installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                // DOWNLOADED means a flexible update is on the device but not yet applied. The
                // snackbar offers completeUpdate for that step.
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.unregisterListener(this)
                    }
                }
            }

        }
    /**
     * Set when a stream link for a push notification arrives while MusicPlayer's service is not
     * yet connected. onServiceConnected reads it together with the DTO below and plays the stored
     * track.
     */
    var isNotificationPlaybackPending = false
    /**
     * Holds the track waiting for the service to connect. It is set only together with
     * isNotificationPlaybackPending = true, and cleared on a direct successful play.
     */
    var pendingNotificationPlaybackContentDataDto: ContentDataDto? = null
    /**
     * Assigned in onCreate and later dereferenced with !! in onResume and in the cast methods, so
     * it must be set before those run.
     */
    var mContext: Context? = null
    /**
     * Created once in onCreate. It is shown while stream-link requests for content ids are in
     * flight and dismissed on every completion path below.
     */
    var waitDialog: WaitDialog? = null
    /**
     * One receiver instance, registered in onCreate and unregistered in onDestroy. Reusing the
     * same object lets the unregister call match the registration.
     */
    private val networkChangeReceiver = NetworkChangeReceiver()

    /**
     * The dashboard takes no extras through this hook, so the list is ignored.
     */
    override fun getExtras(extras: ArrayList<Any?>?) {
    }

    /**
     * Returns a new HomeFragment each time the base class asks for its root fragment.
     */
    override fun getBaseFragment(): Fragment {
        return HomeFragment()
    }

    /**
     * Order matters: mContext and waitDialog are set first because the intent handlers called
     * below use both. Intent routing runs before the deep-link extras at the end, so the
     * redirectUrl viewer opens on top of whatever screen routing chose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // The null check keeps an existing dialog if onCreate runs again on the same instance.
        if (waitDialog == null) {
            waitDialog = WaitDialog(this);
        }

        // Listens for the platform connectivity broadcast. Reactions to network changes live in
        // NetworkChangeReceiver.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver is registered for connectivity changes on each onCreate, and unregistered in
        // onDestroy.
        registerReceiver(networkChangeReceiver, filter)

        // Runs on every creation, independent of the intent. A successful non-empty response is
        // saved to NayiAwaazSharedPref.
        getAllRoundsApiCall()
        val intent = intent
        // The launching intent is routed here. Later intents arrive through onNewIntent and take
        // the same path.
        if (intent != null) {
            handleAllTypeOfIntents(intent)
        }

        // Schedules the background worker that deletes inactive content. Its timing is set inside
        // the worker class.
        DeleteInactiveContentWorker.createWorkRequest()
        // Registers or refreshes the push token on each creation, subject to the API's own check.
        RegisterPushApi(mContext).updateTokenIfRequired()
        if (ProfileSharedPref.isMSISDNVerified()) { // displaying feedback dialog for all logged in users.
            FeedbackDialog.displayFeedbackDialog()
        }

        // getDefaultInstance may return null, hence the safe call. When it does, in-app button
        // clicks never reach onInAppButtonClick.
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
        cleverTapDefaultInstance?.inAppNotificationButtonListener = this

        // Reads "fromDeepLink" from this activity's own launching intent. Only users who are not
        // subscribed are sent to the GoPro screen; subscribed users see nothing extra.
        if (intent != null && intent.extras != null && intent.extras!!.getBoolean("fromDeepLink")) {
            if (!ProfileSharedPref.isSubscribed()) {
                FragmentUtil(this).gotoGoProFragment()
            }
        }

        var url: CharSequence?
        url = null
        // The extras bundle may be absent, in which case url stays null and no viewer is opened.
        if (intent != null) {
            url = intent!!.extras?.getString("redirectUrl")
        }

        // Both null and "" are skipped. Any other value is parsed again from the extras and handed
        // to whatever app handles ACTION_VIEW for that URI.
        if (url != null && url.isNotEmpty()) {
            val url = Uri.parse(intent!!.extras!!.getString("redirectUrl"))
            startActivity(Intent(Intent.ACTION_VIEW, url))
        }
    }

    /**
     * setIntent replaces the stored intent before routing. handleDeepLinkIntent's fallback and
     * getConfigurationApi read `intent` rather than their argument, so without this they would act
     * on the previous intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent: ")
        // Must come before handleAllTypeOfIntents so that code reading the activity's intent
        // during routing sees this new one.
        setIntent(intent)
        handleAllTypeOfIntents(intent)
    }

    /**
     * Checks run in a fixed order and only the first match is handled. For example, an intent
     * carrying both a "video" extra and a PushNotificationDto opens the video only. file: and
     * content: URIs come from other apps asking this one to play media. Anything unmatched is
     * treated as a possible dynamic link.
     */
    private fun handleAllTypeOfIntents(handleIntent: Intent) {
        Log.d(TAG, "handleAllTypeOfIntents: " + handleIntent.extras)
        // Checked first, so a "video" extra wins over any data URI or notification payload.
        if (handleIntent.hasExtra("video")) {
            handleVideoIntent(handleIntent)
        } else if (handleIntent.data != null && handleIntent.data!!.scheme != null && handleIntent!!.data!!.scheme == "file") { // other
            // apps player intent
            handleMediaPlayerIntent(handleIntent)
        } else if (handleIntent.data != null && handleIntent.data!!.scheme != null && handleIntent!!.data!!.scheme == "content") { // other
            // apps player intent
            handleMediaPlayerIntent(handleIntent)
        } else if (handleIntent.hasExtra("PushNotificationDto")) {
            // Push payloads take priority only over the dynamic-link fallback.
            handlePushNotification(handleIntent)
        } else {
            // The fallback runs for every remaining intent, including a plain launcher start. In
            // that case the dynamic-link lookup simply returns no link.
            handleDeepLinkIntent(handleIntent)
        }
    }

    /**
     * Field priority is album, artist, playlist, audio content id, video content id, URL, and
     * finally the dynamic-link path. The first field not equal to zero, or the first non-empty
     * URL, decides. For example, album 0 and artist 12 opens the artist screen, even if a content
     * id is also set. A payload that does not unparcel into a NotificationDto is dropped silently.
     */
    private fun handlePushNotification(handleIntent: Intent?) {
        if (handleIntent != null && handleIntent.hasExtra("PushNotificationDto")) {
            val notificationDto =
                handleIntent.getParcelableExtra<Parcelable>("PushNotificationDto") as NotificationDto?
            if (notificationDto != null) {
                // Album, artist and playlist ids are compared with 0, while the content ids below
                // are compared with 0L.
                if (notificationDto.notificationAlbum != 0) {
                    handleAlbumTypePushNotification(notificationDto)
                } else if (notificationDto.notificationArtist != 0) {
                    handleArtistTypePushNotification(notificationDto)
                } else if (notificationDto.notificationPlaylist != 0) {
                    handlePlaylistTypePushNotification(notificationDto)
                } else if (notificationDto.notificationContentId != 0L) {
                    notificationDto.notificationContentId?.let { contentID ->
                        handleContentTypePushNotification(contentID)
                    }
                } else if (notificationDto.notificationVideoContentId != 0L) {
                    notificationDto.notificationVideoContentId?.let { contentID ->
                        handleVideoContentTypePushNotification(contentID)
                    }
                } else if (!notificationDto.notificationURL.isNullOrEmpty()) {
                    // Opened in an external viewer chosen by the system, not inside this app.
                    val url = Uri.parse(notificationDto.notificationURL)
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } else {
                    // When none of the typed fields is set, the same intent is tried as a dynamic
                    // link.
                    handleDeepLinkIntent(handleIntent)
                }
            }
        }
    }

    /**
     * The id passed to the player depends on the type. For a "VIDEO" item (any case) it is
     * contentId; for any other type it is videoId. For example, contentType "video" with contentId
     * 7 and videoId 9 passes 7. A missing or mistyped extra does nothing.
     */
    private fun handleVideoIntent(handleIntent: Intent) {
        val contentDataDto = handleIntent.getParcelableExtra<Parcelable>("video") as ContentDataDto?
        if (contentDataDto != null) {
            // equals with ignoreCase = true, so "Video" and "VIDEO" both count.
            val isVideo = contentDataDto.contentType.equals("VIDEO", true)
            val videoId = contentDataDto.videoId
            val id = if (isVideo)
                contentDataDto.contentId
            else
                videoId

            // Argument order is albumId, false, id. handleVideoDeepLink and addExoPayerFragment
            // use the same three-slot layout.
            val fragargs = ArrayList<Any?>()
            fragargs.add(contentDataDto.albumId)

            fragargs.add(false)

            fragargs.add(id)
            FragmentUtil(this).gotoPlayerFragment(VideoFragment().addExtras(fragargs))
        }
    }

    /**
     * Redirects the file or content URI to the My Music tab, with the offline section preselected
     * through two static flags.
     */
    private fun handleMediaPlayerIntent(handleIntent: Intent) {
        // These static flags are set before the tab switch so that the My Music screen can read
        // them while it is being shown.
        Constants.setMyMusicFragmentAsDefault = true
        Constants.setOfflineFragmentInMyMusicFragment = true
        // Stores the media intent as the activity's current intent before the tab switch, so code
        // that later reads `intent` sees this URI.
        setIntent(handleIntent)
        setBottomMenuByItemID(R.id.bbn_mymusic)
    }

    /**
     * Argument order is id, title, the literal "album", thumbnail. handleAlbumDeepLink fills the
     * same four slots, using "" where no title or image is known.
     */
    private fun handleAlbumTypePushNotification(notificationDto: NotificationDto) {
        val albumID = notificationDto.notificationAlbum?.toLong()
        val albumName = notificationDto.notificationTitle
        // Fixed text placed in the description slot, the same value handleAlbumDeepLink uses.
        val albumDescription = "album"
        val albumImage = notificationDto.notificationThumb

        val fragArgs = ArrayList<Any?>()
        fragArgs.add(albumID)

        fragArgs.add(albumName)
        fragArgs.add(albumDescription)
        fragArgs.add(albumImage)

        val albumDetailFragment = AlbumDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(albumDetailFragment)
    }

    /**
     * Artist arguments are name first, then id, the reverse of the album order.
     */
    private fun handleArtistTypePushNotification(notificationDto: NotificationDto) {
        val artistName = notificationDto.notificationTitle
        val artistID = notificationDto.notificationArtist?.toLong()

        val fragArgs = ArrayList<Any?>()
        // The notification title doubles as the artist name.
        fragArgs.add(artistName)
        fragArgs.add(artistID)

        val artistDetailFragment = ArtistDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(artistDetailFragment)
    }

    /**
     * The twelve arguments follow the same layout as handlePlaylistDeepLink: name, track count,
     * image, 0, two false flags, the id at index 6, null, three false flags and a closing true.
     * Only the name, image and id come from the notification; the rest are fixed.
     */
    private fun handlePlaylistTypePushNotification(notificationDto: NotificationDto) {
        val playlistID = notificationDto.notificationPlaylist?.toLong()
        val playlistName = notificationDto.notificationTitle
        // The notification carries no track count, so 0 is passed.
        val playlistTrackCount = 0
        val playlistImage = notificationDto.notificationThumb

        val fragArgs = ArrayList<Any?>()
        fragArgs.add(playlistName)
        fragArgs.add(playlistTrackCount)
        fragArgs.add(playlistImage)
        fragArgs.add(0)
        fragArgs.add(false)
        fragArgs.add(false)
        // The playlist id must stay at index 6 to match the layout shared with
        // handlePlaylistDeepLink.
        fragArgs.add(playlistID)
        fragArgs.add(null)
        fragArgs.add(false)
        fragArgs.add(false)
        fragArgs.add(false)
        fragArgs.add(true)

        val playlistDetailFragment = PlaylistDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(playlistDetailFragment)
    }

    /**
     * Fetches a stream link for an audio content id and acts on the returned status. The wait
     * dialog is closed on every path: at once for failure and for most statuses, and three seconds
     * after a "00" success. It is also called from push payloads, in-app button clicks,
     * handleFacebookDeepLink, and from itself after a successful subscription.
     */
    private fun handleContentTypePushNotification(contentID: Long) {
        waitDialog?.showWaitDialog()

        // Without stored user details, an empty user id is sent with the request.
        val userID: String?
        val msisdn: String?
        if (ProfileSharedPref.getUserDetails() != null) {
            userID = ProfileSharedPref.getUserDetails()!!.userId
            msisdn = ProfileSharedPref.getUserDetails()!!.msisdn
        } else {
            userID = ""
            msisdn = ""
        }
        if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
            msisdn
        } else {
            ""
        }

        // The request is asynchronous. The dialog shown above stays up until one of the callbacks
        // below closes it.
        GetStreamLinkApi(mContext).getStreamLinkApi(contentID,
            userID,
            object : ICallBackListener<StreamLinkResponseDto?> {
                override fun onFailure(error: ErrorDto?) {
                    Utils.errorLogDebug(
                        TAG,
                        "handleContentTypePushNotification.GetStreamLinkApi.onFailure: error => ${error?.message}"
                    )
                    waitDialog?.dismissWaitDialog()
                }

                override fun onSuccess(response: StreamLinkResponseDto?) {
                    // Destructuring takes the second to fourth components as message, status code
                    // and content DTO. A null response throws here because of !!.
                    val (_, msg, status, audioStreamLinkDto) = response!!
                    // "00" plays, "01" asks for login, "03" offers a subscription, "05" shows the
                    // server message, and any other code only closes the dialog.
                    when (status) {
                        "00" -> { //SUCCESS
                            audioStreamLinkDto?.let {
                                // With the service bound, playback can start at once. Otherwise
                                // the track is parked and played later from onServiceConnected.
                                if (MusicPlayer.isPlaybackServiceConnected()) {
                                    if (MusicPlayer.isPlaying()) { // checking if similar song is playing
                                        val musicPlaybackTrack = MusicPlayer.getCurrentTrack()
                                        val contentDataDto = musicPlaybackTrack?.song
                                        // If the requested id is already playing, the player
                                        // screen opens without restarting it. For example, asking
                                        // for 42 while 42 plays opens Timber5; asking for 43 falls
                                        // through and replaces playback.
                                        if (musicPlaybackTrack != null && contentDataDto != null && contentDataDto.contentId == contentID) {
                                            FragmentUtil(this@DashboardActivity).gotoPlayerFragment(
                                                Timber5()
                                            )
                                            return@let
                                        }
                                    }
                                    // Without an audio stream list nothing plays, and the pending
                                    // state is left as it was.
                                    if (audioStreamLinkDto?.audioStreamList != null) {
                                        playSong(it, true)
                                        isNotificationPlaybackPending = false
                                        pendingNotificationPlaybackContentDataDto = null
                                    }
                                } else {
                                    // Stores the DTO so that onServiceConnected can start it once
                                    // the music service binds.
                                    isNotificationPlaybackPending = true
                                    pendingNotificationPlaybackContentDataDto = it
                                }

                            }

                            // After a "00" success the dialog stays visible for 3000 ms, whether
                            // playback started, was parked or was skipped.
                            Handler().postDelayed(Runnable {
                                waitDialog?.dismissWaitDialog()
                            }, 3000)
                        }
                        "01" -> { // Login Required
                            // Login-required status: the dialog is closed before the login prompt
                            // appears.
                            waitDialog?.dismissWaitDialog()
                            AlertOP.showLoginDialog(mContext)
                        }
                        "03" -> {  // Subscription Required

                            waitDialog?.dismissWaitDialog()
                            // Only verified users are offered a subscription; others are asked to
                            // log in first.
                            if (ProfileSharedPref.isMSISDNVerified()) {
                                AlertOP.showSubscriptionAlert(
                                    this@DashboardActivity,
                                    object : SubscriptionDialogListener {
                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            isSuccess: Boolean
                                        ) {
                                            // A successful purchase repeats the whole request for
                                            // the same id, including the wait dialog and the
                                            // status handling.
                                            if (isSuccess) { // play song again
                                                handleContentTypePushNotification(contentID)
                                            }
                                        }

                                        override fun onNegativeButtonPressed() {
                                        }
                                    },
                                    isForContestPurchase = false,
                                    linkBRBT = true
                                )
                            } else {
                                AlertOP.showLoginDialog(mContext)
                            }

                        }
                        "05" -> {
                            // The server's own message is shown under the app name as the title.
                            waitDialog?.dismissWaitDialog()
                            mContext?.let {
                                AlertOP.showResponseAlertOK(
                                    it,
                                    mContext!!.resources.getString(R.string.app_name),
                                    msg
                                )
                            }
                        }
                        else -> waitDialog?.dismissWaitDialog()
                    }
                }
            })
    }

    /**
     * Video counterpart of handleContentTypePushNotification. It shows no wait dialog, and on "00"
     * it opens the video player instead of audio playback. Statuses other than "00", "01", "03"
     * and "05" are ignored, and a failed request is only logged.
     */
    private fun handleVideoContentTypePushNotification(contentID: Long) {
        val userID: String?
        val msisdn: String?
        if (ProfileSharedPref.getUserDetails() != null) {
            userID = ProfileSharedPref.getUserDetails()!!.userId
            msisdn = ProfileSharedPref.getUserDetails()!!.msisdn
        } else {
            userID = ""
            msisdn = ""
        }
        if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()) {
            msisdn
        } else {
            ""
        }

        // The same endpoint as for audio, with user id "" when no user details are stored.
        GetStreamLinkApi(mContext).getStreamLinkApi(contentID,
            userID,
            object : ICallBackListener<StreamLinkResponseDto?> {
                // The failure is only logged; the user sees no message.
                override fun onFailure(error: ErrorDto?) {
                    Utils.errorLogDebug(
                        TAG,
                        "handleVideoContentTypePushNotification.GetStreamLinkApi.onFailure: error => ${error?.message}"
                    )
                }

                override fun onSuccess(response: StreamLinkResponseDto?) {
                    // A null response throws through !!, as in the audio variant.
                    val (_, msg, status, videoStreamDto) = response!!
                    when (status) {
                        "00" -> { // SUCCESS

                            // addExoPayerFragment applies the same VIDEO/contentId versus videoId
                            // choice as handleVideoIntent.
                            videoStreamDto?.let {
                                addExoPayerFragment(it)
                            }

                        }
                        "01" -> { // Login Required
                            // Login-required status: shows the login prompt.
                            AlertOP.showLoginDialog(mContext)
                        }
                        "03" -> {  // Subscription Required
                            // A successful subscription retries this video request for the same
                            // content id.
                            if (ProfileSharedPref.isMSISDNVerified()) {
                                AlertOP.showSubscriptionAlert(
                                    this@DashboardActivity,
                                    object : SubscriptionDialogListener {
                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            isSuccess: Boolean
                                        ) {
                                            if (isSuccess) {
                                                handleVideoContentTypePushNotification(contentID)
                                            }
                                        }

                                        override fun onNegativeButtonPressed() {
                                        }
                                    },
                                    isForContestPurchase = false,
                                    linkBRBT = true
                                )
                            } else {
                                AlertOP.showLoginDialog(mContext)
                            }
                        }
                        "05" -> {
                            mContext?.let {
                                AlertOP.showResponseAlertOK(
                                    it,
                                    mContext!!.resources.getString(R.string.app_name),
                                    msg
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * For a "vote" link carrying both roundId and artistId, only a "Feature not available" toast
     * is shown. If either parameter is missing or empty, nothing happens.
     */
    private fun handleDeepLinkNayiAwaaz(uri: Uri) {
        val roundId = uri.getQueryParameter("roundId")
        val artistId = uri.getQueryParameter("artistId")

        // Both query values must be non-empty before any message is shown.
        if (!roundId.isNullOrEmpty() && !artistId.isNullOrEmpty()) {
            try {
                Toast.makeText(this, "Feature not available", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.d(TAG, "handleDeepLinkNayiAwaaz exception: ${e.message}")
            }
        }
    }

    /**
     * Resolves the intent through Firebase Dynamic Links asynchronously. Listeners registered with
     * the activity are removed when the activity stops, so a late result after that is dropped. A
     * resolved link is routed by its path and query; no link falls back to the raw intent URI,
     * once configuration is available.
     */
    fun handleDeepLinkIntent(handleIntent: Intent) {
        Log.d(TAG, "handleDeepLinkIntent: ")
        FirebaseDynamicLinks.getInstance().getDynamicLink(handleIntent).addOnSuccessListener(
            this
        ) { pendingDynamicLinkData: PendingDynamicLinkData? ->
            Log.d(TAG, "handleDeepLinkIntent: success $handleIntent")
            // Get deep link from result (may be null if no link is found)
            var deepLink: Uri? = null
            // pendingDynamicLinkData is null when the intent carries no dynamic link, which sends
            // control to the else branch below.
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link

                var path: String? = null
                var query: String? = null

                // A null link leaves path null, and then nothing in this branch runs.
                if (deepLink != null) {
                    path = deepLink.path
                    query = deepLink.encodedQuery
                }

                // Path checks use contains, so a path segment with any of these words matches.
                // Album is tested first, so a path containing both "album" and "playlist" opens
                // the album.
                if (path != null) {
                    // The query is split on "=" and "&" and the second piece, the first value, is
                    // taken as the id. For example, "id=42&x=1" becomes ["id", "42", "x", "1"],
                    // giving 42. A piece that is not numeric opens nothing.
                    val splitArr = query?.split("[=&]".toRegex())?.toTypedArray()

                    // A query is required for the typed routes. Without one, only the "app" route
                    // below can match.
                    if (splitArr != null) {
                        // Each id must parse as a Long, and at least two pieces must exist, or
                        // nothing opens.
                        if (path.contains("album") && splitArr.size > 1) {
                            splitArr[1].toLongOrNull()?.let { albumId -> handleAlbumDeepLink(albumId) }
                        } else if (path.contains("artist") && splitArr.size > 1) {
                            splitArr[1].toLongOrNull()?.let { artistId -> handleArtistDeepLink(artistId) }
                        } else if (path.contains("playlist") && splitArr.size > 1) {
                            splitArr[1].toLongOrNull()?.let { playlistId -> handlePlaylistDeepLink(playlistId) }
                        } else if (path.contains(Constants.TYPES.CONTENT) && splitArr.size > 1) {
                            // The raw id string is passed on; getSongContent does its own numeric
                            // check.
                            getSongContent(splitArr[1])
                        }
                    } else if (path.contains("app") && deepLink!!.pathSegments.getOrNull(1) != null) {
                        // For a path such as "/app/login", the segments are ["app", "login"], so
                        // "login" is handled. An empty query is passed, since these routes use
                        // none.
                        val secondPath = deepLink.pathSegments[1]
                        handleDeepLinkAppType(secondPath, "")
                    }
                }

            } else {
                // With no dynamic link, the activity's current intent data is read, not the
                // handleIntent argument, which is why onNewIntent calls setIntent first.
                if (ConfigSharedPref.getConfiguration() != null) {
                    // A null data URI, as in a plain launcher start, ends handling here.
                    val url = intent.data
                    if (url != null) handleFacebookDeepLink(url.toString())
                } else {
                    // Without cached configuration, the configuration request runs first, and its
                    // success callback handles the URI instead.
                    getConfigurationApi()
                }
            }
        }.addOnFailureListener(
            this
        ) { e: Exception ->
            Utils.errorLogDebug(
                TAG,
                "getDynamicLink:onFailure: Exception => " + e.message
            )
        }
    }

    /**
     * Acts only for subscribed users. It pops the current fragment, selects Home and removes the
     * GoPro entry from the bottom navigation.
     */
    private fun hideGoProFromBottomNav() {
        if (ProfileSharedPref.isSubscribed()) {
            FragmentUtil(this).removeCurrentFragment()
            setBottomMenuByItemID(R.id.bbn_home)
            removeGoProFromBottomNav()
        }
    }

    /**
     * Routes "subscription", "login" and "subscribe". Any other name is ignored, and the query
     * argument is not read. The "subscribe" route differs from "login" only by the fromDeepLink
     * flag put on the login intent.
     */
    private fun handleDeepLinkAppType(secondPath: String, query: String) {
        when (secondPath) {
            "subscription" -> {
                if (ProfileSharedPref.isMSISDNVerified()) {
                    LoaderDialog.showLoader(this)
                    // Refreshes the subscription status from the server behind a loader. The
                    // loader is dismissed on both success and failure.
                    AppOP.getUserSubscriptionStatus(
                        this,
                        object : ICallBackListener<SubscriptionResponseDto?> {
                            override fun onFailure(error: ErrorDto?) {
                                LoaderDialog.dismissDialog()
                            }

                            override fun onSuccess(response: SubscriptionResponseDto?) {
                                LoaderDialog.dismissDialog()
                                // Navigation changes only after a successful response and when the
                                // stored profile now reads as subscribed.
                                if (response != null && response.isSuccess) {
                                    if (ProfileSharedPref.isSubscribed()) {
                                        setBottomMenuByItemID(R.id.bbn_home)
                                        removeGoProFromBottomNav()
                                        handleActivateGarnezoView(false)
                                    }
                                }
                            }
                        })
                } else {
                    startActivity(Intent(this, MainLoginActivity::class.java))
                }
            }
            "login" -> {
                // Unverified users go to login. Verified users who are not subscribed go to GoPro,
                // and subscribed users stay where they are.
                if (!ProfileSharedPref.isMSISDNVerified()) {
                    val it1 = Intent(this, MainLoginActivity::class.java)
                    startActivity(it1)
                } else {
                    // if already logged in
                    if (!ProfileSharedPref.isSubscribed()) {
                        FragmentUtil(this).gotoGoProFragment()
                    }
                }
            }
            "subscribe" -> {
                // The fromDeepLink extra rides on the login intent. onCreate reads the same key
                // when deciding whether to open GoPro.
                if (!ProfileSharedPref.isMSISDNVerified()) {
                    val bundle = Bundle()
                    bundle.putBoolean("fromDeepLink", true)
                    val it1 = Intent(this, MainLoginActivity::class.java)
                    it1.putExtras(bundle)
                    startActivity(it1)
                } else {
                    // if already logged in
                    if (!ProfileSharedPref.isSubscribed()) {
                        FragmentUtil(this).gotoGoProFragment()
                    }
                }
            }
        }
    }

    /**
     * Placeholders fill the slots a push notification would provide: "" for the title and image,
     * and the fixed "album" description.
     */
    private fun handleAlbumDeepLink(albumId: Long) {
        val fragArgs = ArrayList<Any?>()
        fragArgs.add(albumId)

        // Empty title: a deep link carries only the album id.
        fragArgs.add("")
        fragArgs.add("album")
        fragArgs.add("")

        val albumDetailFragment = AlbumDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(albumDetailFragment)
    }

    /**
     * Artist slots are name then id, so the unknown name is "".
     */
    private fun handleArtistDeepLink(artistId: Long) {
        val fragArgs = ArrayList<Any?>()
        fragArgs.add("")
        fragArgs.add(artistId)

        val artistTracksFragment = ArtistDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(artistTracksFragment)
    }

    /**
     * Same twelve-slot layout as handlePlaylistTypePushNotification, with "" for the name and
     * image and 0 for the track count. Only index 6, the playlist id, carries data.
     */
    private fun handlePlaylistDeepLink(playlistId: Long) {
        val fragArgs = ArrayList<Any?>()
        fragArgs.add("")
        fragArgs.add(0)
        fragArgs.add("")
        fragArgs.add(0)
        fragArgs.add(false)
        fragArgs.add(false)
        // Index 6 holds the id in both playlist argument lists.
        fragArgs.add(playlistId)
        fragArgs.add(null)
        fragArgs.add(false)
        fragArgs.add(false)
        fragArgs.add(false)
        fragArgs.add(true)

        val playlistDetailFragment = PlaylistDetailFragment().addExtras(fragArgs)
        FragmentUtil(this).addNextFragment(playlistDetailFragment)
    }

    /**
     * Uses the three-slot video layout with album id 0L, so the player is given only the video id.
     */
    private fun handleVideoDeepLink(videoId: Long) {
        val fragArgs = ArrayList<Any?>()
        // Boxed as a Long so that slot 0 has the same type as the albumId in the other video
        // paths.
        fragArgs.add(0.toLong())
        fragArgs.add(false)
        fragArgs.add(videoId)
        FragmentUtil(this).gotoPlayerFragment(VideoFragment().addExtras(fragArgs))
    }

    /**
     * The snackbar is anchored to the toolbar view and stays until dismissed. Its INSTALL action
     * calls completeUpdate on the current manager, which applies the downloaded update and
     * restarts the app.
     */
    private fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt up until the user acts on it or it is dismissed.
        val snackbar = Snackbar.make(findViewById(R.id.base_activity_toolbar),
            "An update has just been downloaded", Snackbar.LENGTH_INDEFINITE)
        // The safe call makes the action do nothing if no manager exists.
        snackbar.setAction("INSTALL") { mAppUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(resources.getColor(R.color.colorAccent))
        snackbar.show()
    }

    /**
     * Cast setup is repeated on each resume. If the application provides no CastContext, the route
     * container is hidden instead.
     */
    override fun onResume() {
        super.onResume()
        // Publishes this activity through a static field for code that needs the current context.
        Constants.gContext = this
        // Requires mContext from onCreate and an application class of CastApplication; otherwise
        // the cast or !! throws.
        val castContext = (mContext!!.applicationContext as CastApplication).provideCastContext()
        if (castContext != null) {
            setUpCast()
        } else {
            onCastDeviceUnAvailable()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Teardown matches onCreate and onResume: cast listeners are removed, the feedback dialog is
     * closed, and the receiver registered in onCreate is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        tearDownCast()
        FeedbackDialog.dismissDialog()
        // Unregistering pairs with the single registerReceiver call in onCreate.
        unregisterReceiver(networkChangeReceiver)
    }

    /*
     * setup Cast Session
     * */
    fun setUpCast() {
        (mContext!!.applicationContext as CastApplication).addCastSessionListener(
            this,
            DashboardActivity::class.java
        )
        (mContext?.applicationContext as CastApplication).addCastDeviceStateListener(
            this,
            DashboardActivity::class.java
        )
        // CastState values rise from no devices to connected, so any state from NOT_CONNECTED
        // upward means a device is at least available, and the route button is set up.
        if ((mContext?.applicationContext as CastApplication).castState >= CastState.NOT_CONNECTED) {
            initCastRouteButton()
        }
    }

    /*
     * Tear Down Cast Session
     * */
    private fun tearDownCast() {
        // Listeners are removed by this class as key, the same key setUpCast registered them
        // under. Nothing is removed when no CastContext exists.
        val castContext = (mContext!!.applicationContext as CastApplication).provideCastContext()
        if (castContext != null) {
            (mContext?.applicationContext as CastApplication).removeCastSessionListener(
                DashboardActivity::class.java
            )
            (mContext?.applicationContext as CastApplication).removeCastDeviceStateListener(
                DashboardActivity::class.java
            )
        }
    }

    /*
     * Init Cast Route Button
     * */
    private fun initCastRouteButton() {
        val castContext = (mContext!!.applicationContext as CastApplication).provideCastContext()
        if (castContext != null) {
            // The route container is hidden while the platform cast route button is wired through
            // CastButtonFactory. Nothing happens without a CastContext.
            flMediaRoute!!.visibility = View.GONE
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton)
        }
    }

    /*
     * Cast Session Connected
     * */
    override fun onCastSessionConnected(castSession: CastSession) {}

    /*
     * Cast Session Disconnected
     * */
    override fun onCastSessionDisconnected() {}

    /*
     * Cast Session Connecting
     * */
    override fun onCastSessionConnecting() {
        // A connecting session sets up the route button again.
        initCastRouteButton()
    }

    /*
      * Cast Session Disconnecting
      * */
    override fun onCastSessionDisconnecting() {}

    /*
      * Cast Device UnAvailable
      * */
    override fun onCastDeviceUnAvailable() {
        // Hides the route container when no cast device is reachable. Also used by onResume when
        // there is no CastContext.
        flMediaRoute!!.visibility = View.GONE
    }

    /**
     * Cast Device Available
     */
    override fun onCastDeviceAvailable() {
        // A newly available device runs the same route-button setup as onCastSessionConnecting.
        initCastRouteButton()
    }

    override fun onMetaChanged() {
        super.onMetaChanged()
    }

    /**
     * Handles each key independently with no else, so one click can trigger several actions. For
     * example, {content: "5", album: "8"} starts the content request and also opens album 8.
     * Non-numeric ids are ignored, while the "app" value is passed on as it is.
     */
    override fun onInAppButtonClick(args: HashMap<String, String>?) {
        // A null or empty map does nothing.
        if (!args.isNullOrEmpty()) {
            var id: String? = null
            id = args[Constants.TYPES.CONTENT]
            id?.toLongOrNull()?.let {
                val contentID = it
                handleContentTypePushNotification(contentID)
            }

            // The same variable is reused for each key; a missing key leaves it null and skips
            // that action.
            id = args["album"]
            id?.toLongOrNull()?.let {
                val albumID = it
                handleAlbumDeepLink(albumID)
            }

            id = args["artist"]
            id?.toLongOrNull()?.let {
                val artistID = it
                handleArtistDeepLink(artistID)
            }

            id = args["playlist"]
            id?.toLongOrNull()?.let {
                val playlistID = it
                handlePlaylistDeepLink(playlistID)
            }

            id = args["video"]
            id?.toLongOrNull()?.let {
                val videoID = it
                handleVideoDeepLink(videoID)
            }

            // No numeric check here; handleDeepLinkAppType ignores names it does not know.
            id = args["app"]
            id?.let {
                val customName = it
                handleDeepLinkAppType(customName, "")
            }
        }
    }

    /**
     * Reads a type and an id from a plain view URI. On the fixed host in the code, the type is the
     * second path segment and the id is the "id" query parameter. On any other host, the host is
     * the type and the first path segment is the id. For example, with host "album" and path
     * "/15", album 15 opens. A missing segment or a non-numeric id throws inside the try, and the
     * exception is only logged.
     */
    private fun handleFacebookDeepLink(it: String) {
        try {
            val uri: Uri = Uri.parse(it)

            if (uri != null) {
                var type: String? = null
                var id: String? = null
                // For a fixed-host URI like /x/artist?id=3, the type is "artist" and the id is
                // "3". Without an id parameter, the id becomes "", and toLong then throws and is
                // caught below.
                if (uri!!.host == "music-app.example") {
                    type = uri.pathSegments[1]
                    id = uri.getQueryParameter("id") ?: ""
                } else {
                    // For other hosts, the host itself names the type, and the first path segment
                    // carries the id.
                    type = uri.host
                    id = uri.pathSegments[0]
                }
                // Guards against a missing host. pathSegments throws for missing entries rather
                // than returning null, so this check does not cover that case.
                if (type == null || id == null) {
                    return
                }
                // Unknown types are ignored. "vote" and "app" receive the whole URI data instead
                // of the parsed id.
                when(type){
                    "artist" -> handleArtistDeepLink(id?.toLong()!!)
                    Constants.TYPES.CONTENT -> handleContentTypePushNotification(id?.toLong()!!)
                    "album" -> handleAlbumDeepLink(id?.toLong()!!)
                    "playlist" -> handlePlaylistDeepLink(id?.toLong()!!)
                    "video" -> handleVideoDeepLink(id?.toLong()!!)
                    "vote" -> handleDeepLinkNayiAwaaz(uri)
                    "app" -> {
                        // In the "app" case, the first path segment is used as the route name,
                        // together with the raw query.
                        val pathSegments = uri.pathSegments
                        val path = pathSegments?.get(0) ?: ""
                        val currentQuery = uri.query ?: ""
                        handleDeepLinkAppType(path, currentQuery)
                    }
                }
            }
        } catch (e: Exception){
            Utils.errorLogDebug("facebook deeplink", "facebook deeplink error: ${e.message}")
        }
    }

    /**
     * Plays the parked track once the music service binds. The flag is reset here so the same
     * track is not played on a later reconnect.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        super.onServiceConnected(name, service)
        // Both parts of the pending state must be set. A direct successful play clears them, so
        // nothing is replayed in that case.
        if (isNotificationPlaybackPending && pendingNotificationPlaybackContentDataDto != null) {
            playSong(pendingNotificationPlaybackContentDataDto!!, true)
            isNotificationPlaybackPending = false
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        super.onServiceDisconnected(name)
    }

    /**
     * Every start schedules an update check and, on API 23 and above, asks again for the location
     * permissions.
     */
    override fun onStart() {
        super.onStart()
        checkForUpdate()
        // Runtime permissions exist only from API 23 (M), the level askLocationPermission is
        // annotated with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            askLocationPermission()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun askLocationPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), LOCATION_PERMISSION_CODE
        )
    }

    /**
     * Detaches the install listener when the screen stops. Any exception from the manager is
     * printed rather than rethrown.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (mAppUpdateManager != null) {
                mAppUpdateManager!!.unregisterListener(installStateUpdatedListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkForUpdate() {
        // The check starts 5000 ms after onStart, on a Handler bound to the current thread's
        // looper.
        Handler().postDelayed({ requestUpdateInfo() }, 5000)
    }

    /**
     * Same id rule and argument layout as handleVideoIntent. It is used for video stream links
     * from push notifications, and a null DTO does nothing.
     */
    private fun addExoPayerFragment(videoStreamDto: ContentDataDto?) {
        if (videoStreamDto != null) {
            val isVideo = videoStreamDto.contentType.equals("VIDEO", true)
            val videoId = videoStreamDto.videoId
            // A "VIDEO" item passes its contentId; any other type passes videoId.
            val id = if (isVideo)
                videoStreamDto.contentId
            else
                videoId

            val fragargs = ArrayList<Any?>()
            fragargs.add(videoStreamDto.albumId)

            fragargs.add(false)
            fragargs.add(id)

            FragmentUtil(this).gotoPlayerFragment(VideoFragment().addExtras(fragargs))
        }
    }

    /**
     * Each call creates a manager, registers the install listener and queries update availability.
     * A configuration with forceUpdate true starts the IMMEDIATE flow, and any other configuration
     * starts the FLEXIBLE flow, both with request code 200. An update already downloaded shows the
     * install snackbar instead.
     */
    private fun requestUpdateInfo() {
        // The field is replaced each time, so onStop unregisters from the most recent manager
        // only.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        // Called when a new update is about to be installed.
        mAppUpdateManager?.registerListener(installStateUpdatedListener)

        val appUpdateInfoTask = mAppUpdateManager?.appUpdateInfo

        // Checks if eligibility conditions are satisfied.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                || appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Configuration comes from the cache. A null configuration or a null forceUpdate
                // chooses the flexible flow.
                val configuration = ConfigSharedPref.getConfiguration()
                if (configuration?.forceUpdate != null && configuration.forceUpdate) {
                    try {
                        mAppUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE, this, 200
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mAppUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.FLEXIBLE, this, 200
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Reached when a flexible update finished downloading earlier, for example before
                // the app restarted.
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    /**
     * Starts playback of the given song as a single-item queue.
     */
    fun playSong(contentDataDto: ContentDataDto, play: Boolean) {
        // The track is wrapped in a one-element list, and index 0 starts playback at that single
        // item.
        val songsList = ArrayList<ContentDataDto>()
        songsList.add(contentDataDto)
        MusicPlayer.playSingle(songsList, 0)
    }

    /**
     * Starts a fresh DashboardActivity with its parent back stack built by TaskStackBuilder. This
     * instance is not finished here.
     */
    fun restartActivity() {
        val intent: Intent = Intent(this, DashboardActivity::class.java)
        // Marks the new instance as restarted through an extra.
        intent.putExtra("restarted", true)
        // startActivities launches the parent chain and this activity together.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
    }

    private fun getAllRoundsApiCall() {

        GetAllNayiAwaazRounds(this).getNayiAwaazRounds(object : ICallBackListener<NayiAwaazRoundResponse?> {
            override fun onFailure(error: ErrorDto?) {

                // Only server codes 500 and 502 show the retry dialog. Its positive button repeats
                // this call, and other failures stay silent.
                if (error?.serverCode == 500 || error?.serverCode == 502) {
                    mContext?.let {
                        AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener{
                            override fun onPositiveButtonPressed() {
                                getAllRoundsApiCall()
                            }

                        })
                    }
                }
            }

            override fun onSuccess(response: NayiAwaazRoundResponse?) {
                // Rounds are saved only for a successful response with non-empty data. An empty
                // list leaves the stored rounds unchanged.
                if (response != null && response.isSuccess && !response.respData.isNullOrEmpty()) {
                    NayiAwaazSharedPref.saveRounds(response)
                }
            }
        });

    }

    companion object {

        /**
         * Log tag shared by the debug and error logs in this class.
         */
        private const val TAG = "DashboardActivity"
    }

    /**
     * Called when no dynamic link is found and no configuration is cached. After a successful
     * fetch, it handles the current intent's data URI through handleFacebookDeepLink. A 500 or 502
     * failure offers a retry that repeats this request.
     */
    private fun getConfigurationApi() {
        val listener = object : ICallBackListener<ConfigurationResponseDto?> {
            override fun onSuccess(response: ConfigurationResponseDto?) {
                // Reads the activity's current intent, which onNewIntent keeps up to date.
                val url = intent.data

                if (url != null) handleFacebookDeepLink(url.toString())

            }

            override fun onFailure(error: ErrorDto?) {
                val listener = object : ConfirmOrCancelDialogListener {
                    override fun onPositiveButtonPressed() {
                        getConfigurationApi()
                    }
                }

                // Other failure codes show nothing, and the URI is not handled.
                if (error?.serverCode == 500 || error?.serverCode == 502)
                    AlertOP.showInternetAlert(
                        this@DashboardActivity,
                        listener
                    )
            }
        }
        ConfigurationApi(this).getConfiguration(listener)
    }

    internal fun getSongContent(contentId: String) {

        // Fetches a stream link for a content id taken from a dynamic link and plays it as a
        // single track. Unlike handleContentTypePushNotification, the dialog is closed as soon as
        // a response arrives, and "03" offers a subscription without checking verification. "98"
        // shows the server message, and other statuses do nothing.
        waitDialog?.showWaitDialog()

        // A non-numeric id closes the wait dialog again, before any request is sent.
        val id = contentId.toLongOrNull() ?: run {
            // For example, "abc" shows and then hides the dialog, and no request is made.
            waitDialog?.dismissWaitDialog()
            return
        }
        val userId: String?
        val userDetails = ProfileSharedPref.getUserDetails()

        // The user id is sent only for a verified number; otherwise "" is used.
        if (userDetails != null && ProfileSharedPref.isMSISDNVerified()) {
            userId = userDetails.userId
            val msisdn = userDetails.msisdn
        } else {
            userId = ""
        }
        if (ProfileSharedPref.isMSISDNVerified()) {
            ProfileSharedPref.isSubscribed()
        } else {
            ""
        }

        // The retry paths below call this method again with the original string, so parsing and
        // the dialog run again.
        GetStreamLinkApi(this@DashboardActivity).getStreamLinkApi(id,
            userId,
            object : ICallBackListener<StreamLinkResponseDto?> {
                override fun onFailure(error: ErrorDto?) {
                    waitDialog?.dismissWaitDialog()
                    if (error?.serverCode == 500 || error?.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener{
                                override fun onPositiveButtonPressed() {
                                    getSongContent(contentId)
                                }

                            })
                        }
                    }
                }

                override fun onSuccess(response: StreamLinkResponseDto?) {
                    // A null response throws through !!. The dialog is dismissed before the status
                    // is examined.
                    val (_, msg, status, contentDataDto) = response!!
                    waitDialog?.dismissWaitDialog()
                    // "00" plays, "01" asks for login, "03" offers a subscription, "98" shows the
                    // message, and any other code is ignored.
                    when (status) {
                        "00" -> {
                            contentDataDto?.let {
                                // Playback needs an audio stream list. There is no check for a
                                // connected service, unlike the push-notification path.
                                if (contentDataDto.audioStreamList != null) {
                                    playSong(it, true)
                                }
                            }
                        }
                        "01" -> { // Login Required
                            AlertOP.showLoginDialog(mContext)
                        }
                        "03" -> {  // Subscription Required

                            // A successful purchase repeats the whole lookup for the same id
                            // string.
                            mContext?.let {
                                AlertOP.showSubscriptionAlert(
                                    it,
                                    object : SubscriptionDialogListener {
                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            isSuccess: Boolean
                                        ) {
                                            if (isSuccess)
                                                getSongContent(contentId)
                                        }

                                        override fun onNegativeButtonPressed() {
                                        }

                                    },
                                    isForContestPurchase = false,
                                    linkBRBT = true
                                )
                            }
                        }
                        "98" -> {
                            // Shows the server's message under the app name as the title.
                            mContext?.let {
                                AlertOP.showResponseAlertOK(
                                    it,
                                    mContext!!.getString(R.string.app_name),
                                    msg
                                )
                            }
                        }
                    }
                }

            })
    }

}
