/*
 * Counts played songs toward a feedback prompt. For a verified number, while the
 * IS_FEEDBACK_REQUIRED flag is still true, each handleFeedbackSongCount call restarts a
 * five-second timer on the main looper. When the timer fires, it increments a stored counter on an
 * IO coroutine. Once the counter passes 3, it clears the flag and posts SHOW_FEEDBACK_DIALOG on
 * EventBus. removeCallback cancels anything still pending on the handler.
 */
package tv.garnezo.music.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref

enum class FeedbackHelper {
    INSTANCE;

    private val mFeedbackHandler: Handler? = Handler(Looper.getMainLooper())
    private val mFeedbackRunnable = Runnable { feedbackRunnableBody() }

    private fun feedbackRunnableBody() {
        CoroutineScope(Dispatchers.IO).launch {
            var count = SharedPref.INSTANCE.get("FEEDBACK_SONG_COUNT", 0)
            count++
            SharedPref.INSTANCE.set("FEEDBACK_SONG_COUNT", count)
            // The fourth completed timer (count 4) triggers the prompt. Clearing the flag makes
            // later handleFeedbackSongCount calls stop scheduling.
            if (count > 3) {

                SharedPref.INSTANCE.set("IS_FEEDBACK_REQUIRED", false)
                EventBus.getDefault().post("SHOW_FEEDBACK_DIALOG")
            }
        }
    }

    fun handleFeedbackSongCount() {
        if (ProfileSharedPref.isMSISDNVerified()) {
            CoroutineScope(Dispatchers.IO).launch {
                val isFeedbackRequired = SharedPref.INSTANCE.get("IS_FEEDBACK_REQUIRED", true)
                if (isFeedbackRequired) {
                    // Cancelling first means that repeated calls within five seconds add only one
                    // count, because only the last posted runnable survives.
                    removeCallback()
                    mFeedbackHandler?.postDelayed(mFeedbackRunnable, 5000L)
                }
            }
        }
    }

    fun removeCallback() {
        mFeedbackHandler?.removeCallbacksAndMessages(null)
    }
}
