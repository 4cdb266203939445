/*
 * Tracks which activities are started so other code can ask for the foreground activity and
 * whether any activity is visible. At startup it also registers push, connectivity and headset
 * listeners, and it turns a CleverTap notification click into a dashboard launch. onCreate must
 * run first, because it sets the static INSTANCE and appContext that the network callback,
 * registerNetworkCallback and the crash handler read. Uncaught exceptions are recorded,
 * ExceptionActivity is opened and the process exits. The class also builds ExoPlayer data source
 * factories using the user agent captured in onCreate.
 */
package tv.garnezo.music

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zallalor.timber.utils.HeadPhonePlugReciever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.garnezo.music.models.NotificationDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.ExceptionActivity
import tv.garnezo.music.sharedprefs.AppPreferences
import tv.garnezo.music.utils.views.dialog.FeedbackDialog
import tv.garnezo.music.webservices.apis.ConfigurationApi

@SuppressLint("StaticFieldLeak")
class JazzMusicApp : CastApplication(), Application.ActivityLifecycleCallbacks,
    CTPushNotificationListener {
    /**
     * Set to the most recently started activity and never cleared on stop, so it can refer to an
     * activity that is no longer visible.
     */
    private var mCurrentActivity: Activity? = null
    /**
     * Started-but-not-stopped count: moving from A to B starts B (2) and then stops A (1), and it
     * returns to 0 only when everything is in the background.
     */
    private var mTotalActivities = 0
    private var mUserAgent: String? = null

    val currentActivity: Activity?
        get() = mCurrentActivity

    val isAppOpen: Boolean
        get() = mTotalActivities != 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        mTotalActivities++
        mCurrentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        mTotalActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onCreate() {
        // Static references are assigned first because the network callback,
        // registerNetworkCallback and handleUncaughtException all read appContext.
        INSTANCE = this
        appContext = applicationContext
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // Registration lets onEvent receive String events posted to the default bus from anywhere
        // in the app.
        EventBus.getDefault().register(this)

        // The default instance may be null, in which case no click listener is attached.
        val pushNotificationHandler = CleverTapAPI.getDefaultInstance(applicationContext)
        pushNotificationHandler?.setCTPushNotificationListener(this)

        // Remaining setup runs off the main thread
        CoroutineScope(Dispatchers.Default).launch {
            CleverTapAPI.getDefaultInstance(applicationContext)!!.enableDeviceNetworkInfoReporting(true)
            registerNetworkCallback()
            registerHeadPhonePlugBroadcast()
        }

        // Notification channels exist only from API 26 onward, so older devices skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= 26) {
            val name = getString(R.string.clevertap_channel_id)
            val group = getString(R.string.app_name)
            val channelDescription = getString(R.string.clevertap_channel_description)
            CleverTapAPI.createNotificationChannel(
                applicationContext, name, group, channelDescription,
                NotificationManager.IMPORTANCE_DEFAULT, true
            )
        }

        // buildHttpDataSourceFactory reads this value, so factories built before this line get a
        // null user agent.
        mUserAgent = Util.getUserAgent(this, "ExoPlayer")
        // Replaces the default handler for every thread, so all crashes go through
        // handleUncaughtException.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> handleUncaughtException(thread, e) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        // Only "SHOW_FEEDBACK_DIALOG" acts; any other string, or null, is ignored.
        when (event) {
            "SHOW_FEEDBACK_DIALOG" -> {
                // With no started activity there is nothing visible to host the dialog.
                if (!isAppOpen)
                    return
                if (mCurrentActivity != null) {
                    // The cast succeeds only when the current activity is an AppCompatActivity.
                    FeedbackDialog.showFeedbackDialog(mCurrentActivity!! as AppCompatActivity)
                }
            }
        }
    }


    /**
     * Each present key is a numeric string parsed into the DTO; a value that is not a numeric
     * string is skipped. A null payload launches nothing.
     */
    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        if (payload != null) {
            val notificationDto = NotificationDto()
            if (payload.containsKey("album")
                && payload["album"] != null
            ) {
                (payload["album"] as? String)?.toIntOrNull()?.let {
                    notificationDto.notificationAlbum = it
                }
            }
            if (payload.containsKey("artist")
                && payload["artist"] != null
            ) {
                (payload["artist"] as? String)?.toIntOrNull()?.let {
                    notificationDto.notificationArtist = it
                }
            }
            if (payload.containsKey("playlist")
                && payload["playlist"] != null
            ) {
                (payload["playlist"] as? String)?.toIntOrNull()?.let {
                    notificationDto.notificationPlaylist = it
                }
            }
            // content and video ids are parsed as Long, while album, artist and playlist are
            // parsed as Int.
            if (payload.containsKey("content")
                && payload["content"] != null
            ) {
                (payload["content"] as? String)?.toLongOrNull()?.let {
                    notificationDto.notificationContentId = it
                }
            }
            if (payload.containsKey("video") && payload["video"] != null) {
                (payload["video"] as? String)?.toLongOrNull()?.let {
                    notificationDto.notificationVideoContentId = it
                }
            }
            val launchIntent = Intent(this, DashboardActivity::class.java)
            // Starting an activity from the application context, not an activity, requires a new
            // task.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launchIntent.putExtra("PushNotificationDto", notificationDto)
            // The program's dashboard reads the first target, in the older dashboard's order.
            listOf("album", "artist", "playlist", "content").firstOrNull { (payload[it] as? String)?.toLongOrNull() != null }?.let {
                // The cast and toLong cannot fail here because firstOrNull already checked that
                // the value parses; for example, {"artist":"42","content":"9"} gives type "artist"
                // and id 42.
                launchIntent.putExtra("extraNotificationType", it).putExtra("extraNotificationId", (payload[it] as String).toLong())
            }
            startActivity(launchIntent)
        }
    }

    /**
     * Handles uncaught runtime exception
     */
    private fun handleUncaughtException(t: Thread, ex: Throwable) {
        ex.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(ex)

        val restartIntent = Intent(appContext, ExceptionActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the existing task, so ExceptionActivity
        // becomes the only activity.
        restartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        appContext?.startActivity(restartIntent)

        // The process is killed after the restart intent is sent; the throw only runs if exit
        // returns, and it also makes the function end without a normal return.
        System.exit(1)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * The object reads hasPrevNetworkCallback only when onAvailable is called, so the field being
     * declared after it does no harm.
     */
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                appContext?.let {
                    // The first onAvailable only sets the flag; every later one re-requests
                    // configuration.
                    if (hasPrevNetworkCallback) {
                        ConfigurationApi(it).getConfiguration(null, true)
                    }
                    // The saved mobile data number is reset to "0" whenever a network becomes
                    // available.
                    AppPreferences.saveUserMobileDataNumber("0")
                    hasPrevNetworkCallback = true
                }

            }
        }
    private var hasPrevNetworkCallback = false

    private fun registerHeadPhonePlugBroadcast() {
        val headPhonePlugReceiver = HeadPhonePlugReciever()
        val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(headPhonePlugReceiver, intentFilter)
    }

    private fun registerNetworkCallback() {

        val connectivityMgr = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager
        // API 24 and later follow the system default network; older versions listen to any network
        // with internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityMgr.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityMgr.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(
                        NetworkCapabilities
                            .NET_CAPABILITY_INTERNET
                    )
                    .build(),
                networkCallback
            )
        }
    }

    /**
     * DefaultDataSource reads local and content URIs itself and hands http(s) URIs to the HTTP
     * factory; both report transfers to the same bandwidth meter.
     */
    fun buildDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): DataSource.Factory {
        return DefaultDataSource.Factory(
            this,
            buildHttpDataSourceFactory(bandwidthMeter)
        ).setTransferListener(bandwidthMeter)
    }

    fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(mUserAgent).setTransferListener(bandwidthMeter)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach the accessors as static methods on JazzMusicApp.
         */
        @JvmStatic
        var INSTANCE: JazzMusicApp? = null
        private val TAG = "JazzMusicApp"
        @JvmStatic
        var appContext: Context? = null
    }
}
