/*
 * Holds playback policy checks. It decides whether content still has an ad to play, whether a
 * subscription needs a second consent dialog before going ahead, and whether a skip is allowed; it
 * also starts the audio ad service with the ad data. verifySkipCounts is the main path. It lets
 * skips through freely in several cases, then uses isDiffPlayList to compare the item with the
 * shown video list or the music queue. Otherwise it enforces a skip quota per time window, stored
 * in SharedPref under SKIP_COUNT and SKIP_TIME_STAMP, and shows a toast when a skip is refused.
 */
package tv.garnezo.music.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.zallalor.timber.MusicPlayer
import java.util.concurrent.TimeUnit
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.paymentModels.RespDatum
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener

object GarnezoUtils {

    /**
     * Returns false only when dto is found in the list the player is currently using. A null dto,
     * no player fragment, no list or no match all give true. VIDEO items are checked with contains
     * against VideoFragment.videoList, so ContentDataDto equality decides. Other items are matched
     * by contentId against each queued track, and only while a current track exists.
     */
    private fun isDiffPlayList(dto: ContentDataDto?): Boolean {
        if (dto == null) return true

        if (dto.contentType == "VIDEO") {
            val currentActivity = JazzMusicApp.INSTANCE?.currentActivity
            var videoFragment : VideoFragment?  = null
            if(currentActivity is AppCompatActivity)
            {
                val fragmentUtil = FragmentUtil(currentActivity)
                val fragment = fragmentUtil.getPlayerFragment()
                if (fragment != null && fragment is VideoFragment) {
                    videoFragment = fragment
                }
            }

            // If the player fragment is not a VideoFragment, or its videoList is null, this block
            // returns nothing and control falls through to return true.
            videoFragment?.run {
                    videoList?.let {
                        return !it.contains(dto)
                    }
            }
        } else {
            MusicPlayer.getCurrentTrack()?.run {
                if (MusicPlayer.musicPlaybackTrackList.isNotEmpty()) {
                    for (song in MusicPlayer.musicPlaybackTrackList) {
                        if (song.song?.contentId == dto.contentId) {
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * True only when ads data is present, the user is not subscribed and adCompleted is still
     * false.
     */
    fun hasAd(dto: ContentDataDto?): Boolean {
        if (dto != null && dto.adsData != null) {
            dto.adsData?.run {
                return !ProfileSharedPref.isSubscribed() && !adCompleted
            }
        }
        return false
    }

    /**
     * When no double consent is needed, the callback runs at once. Otherwise an OK/Cancel alert is
     * shown on the current activity, and the callback runs only on OK. Cancel does nothing, and if
     * there is no app instance or current activity, the callback never runs.
     */
    fun showConsentDialogOnSubscription(
        datum: RespDatum?,
        handler: ISimpleCallback
    ) {
        if (datum == null || !datum.enableDoubleConsent || TextUtils.isEmpty(datum.doubleConsentText)) {
            handler.onCallback()
            return
        }

        JazzMusicApp.INSTANCE?.run {

            currentActivity?.run {

                val title = resources.getString(R.string.app_name)
                val subs = datum.doubleConsentText

                AlertOP.showResponseAlertOKAndCancel(this,
                    title,
                    subs,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    object : GeneralDialogListener {
                        override fun onPositiveButtonPressed() {
                            handler.onCallback()

                        }

                        override fun onNegativeButtonPressed() {

                        }

                    })
            }
        }
    }

    fun startAudioAdsService(context: Context, action: String, dto: ContentDataDto?) {
        val intent = Intent(context, AudioAdsService::class.java)
        intent.action = action
        // The ads data is sent as a JSON string in the "DATA" extra.
        intent.putExtra("DATA", Utils.objectToJsonString(dto?.adsData))
        context.startService(intent)
    }

    /**
     * Returns true after invoking the callback when the skip may go ahead. Returns false, without
     * the callback, when it is refused. A missing configuration allows every skip.
     */
    fun verifySkipCounts(
        callback: ISimpleCallback? = null,
        dto: ContentDataDto?
    ): Boolean {
        val config = ConfigSharedPref.configuration

        if (config == null) {
            callback?.onCallback()
            return true
        }

        if (config.isSkipAllowed || ProfileSharedPref.isSubscribed()
            || (dto != null && dto.isFromLocalStorage) || (dto != null && dto.isDownloaded == true)) {
            callback?.onCallback()
            return true
        } else {
            // skipping is free when no player fragment is shown or the item is outside the current playlist
            val activity = JazzMusicApp.INSTANCE?.currentActivity
            // Starts true so that a current activity that is not an AppCompatActivity still goes
            // on to the playlist check.
            var hasPlayerFragment = true
            if(activity is AppCompatActivity)
                hasPlayerFragment = FragmentUtil(activity).getPlayerFragment() != null
            if (!hasPlayerFragment) {
                callback?.onCallback()
                return true
            } else {
                if (isDiffPlayList(dto)) {
                    callback?.onCallback()
                    return true
                }
            }
        }

        // With totalSkips 5, stored counts 0 to 4 are allowed and each one increments. At 5, skips
        // are refused until the time window has passed.
        val skipCount = SharedPref.INSTANCE.get("SKIP_COUNT", 0) // default value is 0
        // check here skip counts
        if (skipCount < config.totalSkips) {
            SharedPref.INSTANCE.set("SKIP_COUNT", skipCount + 1)
            // The timestamp is refreshed on every counted skip, so the window is measured from the
            // latest skip, not the first one.
            SharedPref.INSTANCE.set("SKIP_TIME_STAMP", System.currentTimeMillis())
            callback?.onCallback()
            return true
        } else {
            val lastTimeStamp = SharedPref.INSTANCE.get("SKIP_TIME_STAMP", 0L)
            // The window is in minutes: with totalSkipHours 2 it is 120 minutes.
            val mins = (config.totalSkipHours * 60L).toDouble()
            if(Utils.isTimeExceedsMinutes(lastTimeStamp, mins.toLong())) {
                // Resets the count to 1, not 0, because this skip itself uses up one slot of the
                // new window.
                SharedPref.INSTANCE.set("SKIP_COUNT", 1)
                SharedPref.INSTANCE.set("SKIP_TIME_STAMP", System.currentTimeMillis())
                callback?.onCallback()
                return true
            }

            // If there is no app context, no message is shown, but the skip is still refused.
            JazzMusicApp.appContext?.run {

                if (TextUtils.isEmpty(config.skipMsg)) {
                    val diff = System.currentTimeMillis() - lastTimeStamp
                    // Takes the absolute value so that a stored timestamp in the future still
                    // gives a positive elapsed time.
                    val diffround = if(diff < 0) (diff * -1) else diff

                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diffround)
                    // With a 120-minute window and the last skip 45 minutes ago, remain is 75.
                    val remain = ((mins - minutes)).toLong()

                    val msg = "Skip to next/prev Song is not allowed for next $remain minutes. To enable this feature please subscribe to Garnezo Pro version."
                    Utils.appToast(this, msg)
                } else {
                    Utils.appToast(this, config.skipMsg)
                }

            }
        }

        return false
    }

}
