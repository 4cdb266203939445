/*
 * Continues a queue tap once the skip-count check calls back. It shows the busy overlay and moves
 * the slider to the tapped position. It then plays that position if the item is free or a user id
 * is known.
 */
package com.zallalor.timber.nowplaying

import android.view.View

import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.ISimpleCallback

class QueueItemClickCallback(
	private val fragment: BaseNowplayingFragment,
	private val position: Int
) : ISimpleCallback {
	override fun onCallback() {
		if (fragment.flBusy != null) {
			fragment.flBusy!!.visibility = View.VISIBLE
		}
		// Removing the runnable before posting keeps one pending busy runnable, so repeated taps
		// restart the 2000 ms timer instead of stacking timers.
		fragment.mBusyHandler.removeCallbacks(fragment.mBusyRunnable)
		fragment.mBusyHandler.postDelayed(fragment.mBusyRunnable, 2000)

		if (fragment.sliderLayout != null) {
			fragment.sliderLayout!!.updateCurrentPosition(position)
		}

		// When no profile is stored, the fragment keeps whatever userId it already had.
		val userDetails = ProfileSharedPref.getUserDetails()
		if (userDetails != null) {
			fragment.userId = userDetails.userId
		}

		// Free songs play for everyone, others only for a known user
		if (fragment.playList != null && fragment.playList[position] != null && ((fragment.playList[position] as ContentDataDto).getIsFree())) {
			MusicPlayer.playSingle(
				fragment.playList,
				position
			)
		} else if (fragment.userId != null && fragment.userId!!.isNotEmpty()) {
			MusicPlayer.playSingle(
				fragment.playList,
				position
			)

		}
	}
}
