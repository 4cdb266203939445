/*
 * Helpers used across the app: toasts that reach the main thread from any thread, Gson conversion,
 * network and Play Services checks, installer verification, thumbnail selection, time-window
 * checks and removal of downloaded content. Several methods read app-wide singletons (the
 * application instance, shared preferences, the Room database) instead of taking them as
 * parameters. dbbsTimeoutWindowCheck both reads and clears stored preferences, and
 * deleteContentFromLocalDb does blocking database and file work, so when and on which thread those
 * two run matters.
 */
package tv.garnezo.music.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.WorkerThread
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import java.io.File
import java.util.Arrays
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.modules.downloads.DownloadsDAO
import tv.garnezo.music.modules.downloads.RoomDB
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.wrokers.ContentDeletedByUserWorker

object Utils {
    /**
     * ====================================================== Toasts =========================================================
     */

    private fun showToastSafely(context: Context?, message: String?) {
        // This runs inside a posted callback, so any exception from show() is caught and printed
        // here instead of escaping into the main looper.
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    fun appToast(context: Context?, message: String?) {
        // Null or empty messages are dropped, so a blank toast is never shown.
        if (TextUtils.isEmpty(message)) return

        // On the main thread the toast is shown directly; from any other thread it is posted to
        // the main looper and goes through showToastSafely.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { showToastSafely(context, message) }
        }
    }

    fun appToastDebug(context: Context?, message: String?) {
    }

    /**
     * ====================================================== Error Logs =========================================================
     */

    fun errorLogDebug(tag: String?, message: String?, throwable: Throwable? = null) {
    }

    /**
     * ====================================================== Format Parsers =========================================================
     */

    fun <T> jsonStringToObject(jsonString: String?, classOfT: Class<T>?): T? {
        // A new Gson is built per call; a null jsonString yields null, and malformed JSON makes
        // fromJson throw to the caller.
        val gson = Gson()
        return gson.fromJson(jsonString, classOfT)
    }

    fun objectToJsonString(any: Any?): String? {
        val gson = Gson()
        return gson.toJson(any)
    }

    /**
     * ====================================================== Api Util Methods =========================================================
     */

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager: ConnectivityManager
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are checked, and only Wi-Fi, cellular,
        // Ethernet or Bluetooth transport counts. This tests the transport, not whether the
        // internet is actually reachable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val network = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                network.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            // Below API 23 the older NetworkInfo connection state is used; no active network means
            // false.
            val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
            return activeNetwork.isConnected
        }
    }

    fun getDefaultUserAgent(): String? {
        return System.getProperty("http.agent")
    }

    fun getDurationSeconds(player: SimpleExoPlayer?): Int {
        // Milliseconds become whole seconds by integer division, e.g. 125400 ms gives 125; a null
        // player gives 0.
        val duration = if (null == player) null else (player.duration.toInt())
        return (duration ?: 0) / 1000
    }

    fun isCastApiAvailable(): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            // A null application instance makes the !! throw, which the catch below turns into
            // false.
            val available = availability.isGooglePlayServicesAvailable(
                JazzMusicApp.INSTANCE?.applicationContext!!
            ) ==
                    ConnectionResult.SUCCESS
            val context = JazzMusicApp.INSTANCE
            if (context != null) {
                val applicationContext = context.applicationContext
                if (applicationContext != null) {
                    // Obtains the shared Cast context as a side effect; if that throws, the result
                    // is false even when Play Services is available.
                    CastContext.getSharedInstance(applicationContext)
                }
            }
            available
        } catch (ignored: Exception) {
            false
        }
    }

    fun isNotIndexOutOfBound(index: Int, any: List<*>?): Boolean {
        if (any == null) return false
        // Only 0 until size is valid, e.g. index 3 on a three-item list returns false.
        return index >= 0 && index < any.size
    }

    fun verifyInstallerPackage(): Boolean {
        val verifyPackageNames: ArrayList<String> = ArrayList(
            Arrays.asList(
                "com.android.vending",  // Google Play
                "com.huawei.appmarket",  // Huawei AppGallery
                "com.sec.android.app.samsungapps" // Samsung Apps
            )
        )
        val appContext = JazzMusicApp.appContext
        val isVerified = if (appContext != null) {
            val installerPackageName: String? = appContext.packageManager
                ?.getInstallerPackageName(appContext.packageName)
            Utils.errorLogDebug("Installed Package", installerPackageName, null)
            // True only when an installer name is reported and exactly matches one of the three
            // listed packages; a null name fails.
            installerPackageName != null && verifyPackageNames.contains(installerPackageName)
        } else {
            false
        }
        Utils.errorLogDebug("Installed Package", isVerified.toString(), null)
        return isVerified
    }

    fun canUseLocalStorageThumbnail(contentDataDto: ContentDataDto?): Boolean =
        (contentDataDto != null
            && (contentDataDto.isDownloaded!! || contentDataDto.isFromLocalStorage)
            && !TextUtils.isEmpty(contentDataDto.localThumnail))

    fun getThumbnailImg(dto: ContentDataDto?): String? {
        // Prefers the local thumbnail file, else the remote mobileSquare URL, returning an empty
        // string rather than null when that is missing.
        return if (canUseLocalStorageThumbnail(dto)) {
            dto?.localThumnail
        } else {
            val contentDataDto: String? =
                (if (dto != null && (dto.contentThumbnailList != null)) dto.contentThumbnailList!!.mobileSquare else null)
            if (!TextUtils.isEmpty(contentDataDto)) {
                dto?.contentThumbnailList?.mobileSquare
            } else ""
        }
    }

    /**
     * True while inside the window started at the stored DBBS_TIMEOUT time. Once elapsed time
     * exceeds dbbsTimeout, both keys are cleared and it returns false: stored 1000, now 61000,
     * timeout 30000 gives 60000, so false.
     */
    fun dbbsTimeoutWindowCheck(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With no stored time the default 0 makes the difference the whole epoch time, and a
        // missing configuration makes the timeout 0, so either usually ends the window.
        val timePassed = SharedPref.INSTANCE.get("DBBS_TIMEOUT", 0L)

        val timeDiff = currentTime - timePassed
        var shouldRestrict = true
        val dbbsTimeout = ConfigSharedPref.getConfiguration()?.dbbsTimeout ?: 0L

        if (timeDiff > dbbsTimeout) {
            SharedPref.INSTANCE.set("DBBS_TIMEOUT", null)
            SharedPref.INSTANCE.set("DBBS_TIMEOUT_ACTIVE", false)
            shouldRestrict = false
        }
        return shouldRestrict
    }

    /**
     * Blocking DAO and file calls. The row is deleted first, then the media and thumbnail files,
     * whose delete() results are ignored; createWorkerRequest = false skips the follow-up work for
     * contentId.
     */
    @WorkerThread
    fun deleteContentFromLocalDb(
        content: ContentDataDto,
        dao: DownloadsDAO = RoomDB.getInstance(JazzMusicApp.appContext).downloadsDao(),
        createWorkerRequest: Boolean = true
    ) {
        dao.delete(content)
        content.localURI?.let { File(it).delete() }
        content.localThumnail?.let { File(it).delete() }

        if (createWorkerRequest) ContentDeletedByUserWorker.createContentDeletedWorkRequest(content.contentId)
    }

    /**
     * A previousTime of 0 means never recorded and always exceeds. The absolute difference also
     * measures future timestamps. The test is strict: 5 minutes is 300000 ms, and exactly 300000
     * ms does not exceed.
     */
    fun isTimeExceedsMinutes(previousTime: Long, minutes: Long) =
        previousTime == 0L || kotlin.math.abs(System.currentTimeMillis() - previousTime) > minutes * DateUtils.MINUTE_IN_MILLIS

    /**
     * Same rule as the minute version, in hours.
     */
    fun isTimeExceedsHours(previousTime: Long, hours: Long) =
        previousTime == 0L || kotlin.math.abs(System.currentTimeMillis() - previousTime) > hours * DateUtils.HOUR_IN_MILLIS

    /**
     * Same rule, in days.
     */
    fun isTimeExceedsDays(previousTime: Long, days: Long) =
        previousTime == 0L || kotlin.math.abs(System.currentTimeMillis() - previousTime) > days * DateUtils.DAY_IN_MILLIS

    /**
     * reset = true clears the keep-screen-on flag, otherwise it is set; a null activity or window
     * does nothing.
     */
    fun setScreenOnFlag(activityContext: Activity?, reset: Boolean = false) {
        if (reset) {
            activityContext?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activityContext?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

}
