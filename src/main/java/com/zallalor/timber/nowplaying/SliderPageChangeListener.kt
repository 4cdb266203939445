/*
 * Reacts to the now-playing slider's page selection by posting a check on the fragment's busy
 * handler 1000 ms later. The check plays that page only if the slider still shows it and the
 * position is in range. It also requires that the item is not already Constants.nowPlaying and
 * that verifySkipCounts returns true. Before starting playback it shows the busy overlay for 2000
 * ms and copies title, artist and label into the full and minimized views.
 */
package com.zallalor.timber.nowplaying

import android.os.Handler
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.Utils

class SliderPageChangeListener(private val fragment: BaseNowplayingFragment) : ViewPager.OnPageChangeListener {

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

	}

	override fun onPageSelected(position: Int) {
		val mBusyHandler: Handler = fragment.mBusyHandler

		// Delayed so that only the page the slider settles on starts playing
		val handlePageSelectedAction = Runnable action@{
			// Earlier runnables are never removed, so this test discards stale ones. For example,
			// swiping quickly from 2 to 3 to 4 leaves checks for 3 and 4 pending, and only 4
			// plays.
			if (fragment.sliderLayout != null && fragment.sliderLayout!!.currentPagePosition == position) {
				if (!Utils.isNotIndexOutOfBound(position, fragment.playList)) {
					return@action
				}
				val item = fragment.playList[position] as ContentDataDto

				// The && short-circuits, so verifySkipCounts runs with no callback, and only when
				// a different item is selected.
				if ((Constants.nowPlaying != item.contentId)
					&& (GarnezoUtils.verifySkipCounts(null, item))
				) {
					fragment.flBusy!!.visibility = View.VISIBLE
					mBusyHandler.removeCallbacks(fragment.mBusyRunnable)
					mBusyHandler.postDelayed(fragment.mBusyRunnable, 2000)

					if (item.contentTitle != null) {
						fragment.songtitle?.text = item.contentTitle
						fragment.audioTitleMinimized.text = item.contentTitle
					}
					if (item.artistTitle != null) {
						fragment.songartist?.text = item.artistTitle
						fragment.audioArtistSubtitleMinimized.text = item.artistTitle
					}
					if (item.labelTitle != null) {
						val text = item.labelTitle
						// The label is shown as "© " followed by its text; a null label hides the
						// view.
						fragment.tvCopyright?.text = "©" + " " + text
						fragment.tvCopyright?.visibility = View.VISIBLE
					} else {
						fragment.tvCopyright?.visibility = View.GONE
					}

					MusicPlayer.playSingle(
						fragment.playList,
						position
					)
				}
			}
		}

		mBusyHandler.postDelayed(handlePageSelectedAction, 1000)
	}

	override fun onPageScrollStateChanged(state: Int) {

	}

}
