package tv.garnezo.music.modules.home

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tv.garnezo.music.R
import tv.garnezo.music.models.RespDataItem

/**
 * Countdown timer that hides the undo view and calls hideSectionApi when it finishes.
 *
 * @param countDownTime The total timer time.
 * @param fragment The HomeMusicFragment.
 * @param respDataItem The section being hidden.
 * @param inflatedView The section view holding the undo layout.
 */
class HideSectionTimer(private val countDownTime: Long, private val fragment: HomeMusicFragment,
                       private val respDataItem: RespDataItem, private val inflatedView: View) :
    CountDownTimer(countDownTime, 1000) {

    /**
     * The undo view is hidden and the hide request sent only when the full countdown ends, so
     * cancelling the timer first keeps the section.
     */
    override fun onFinish() {
        Log.d(fragment
                .TAG, "hideSection -- id: ${respDataItem.id}, userid: ${fragment.userId}".toString() +
        " -- onFinish")
        inflatedView.findViewById<ConstraintLayout>(R.id.clUndo).visibility = View.GONE
        fragment.hideSectionApi(respDataItem.id)
    }


    /**
     * Ticks every 1000 ms are ignored; only completion matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
}
