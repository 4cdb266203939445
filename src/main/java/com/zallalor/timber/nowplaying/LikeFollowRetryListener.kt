/*
 * Confirm-dialog listener that repeats the like or follow request by calling updateLikeFollow on
 * the fragment with the same action, id, type and track it was built with.
 */
package com.zallalor.timber.nowplaying

import com.zallalor.timber.helpers.MusicPlaybackTrack

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

class LikeFollowRetryListener(
	private val fragment: BaseNowplayingFragment,
	private val action: String,
	private val id: Long,
	private val type: String,
	private val track: MusicPlaybackTrack
) : ConfirmOrCancelDialogListener {
	override fun onPositiveButtonPressed() {
		fragment.also {
			it.updateLikeFollow(
				action,
				id,
				type,
				track
			)
		}
	}
}
