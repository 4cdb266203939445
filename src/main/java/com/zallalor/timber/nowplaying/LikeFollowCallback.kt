/*
 * Handles the server's answer to a like or unlike request made from the now-playing screen. A
 * response code of "00" counts as success. On success it stores the returned liked and followed
 * lists and sets the checkbox and the track's liked flag. If the track is the one now playing, it
 * also updates the player's copy, its fanHits count, the queue row and the analytics events. Every
 * outcome shows the like checkbox again and hides the progress indicator.
 */
package com.zallalor.timber.nowplaying

import android.view.View

import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.helpers.MusicPlaybackTrack

import garnezo.music.R

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.helpers.ICallBackListener

class LikeFollowCallback(
	private val action: String,
	private val fragment: BaseNowplayingFragment,
	private val track: MusicPlaybackTrack,
	private val id: Long,
	private val type: String
) :
	ICallBackListener<FollowLikeApiResponseDto> {

	override fun onFailure(dto: ErrorDto?) {
		// Every failure restores the like button; only server codes 500 and 502 also offer a retry.
		fragment.apply {
			cbLikeTrack!!.visibility = View.VISIBLE
			likeProgress!!.visibility = View.GONE
		}
		if (dto!!.serverCode == 500 || dto.serverCode == 502) {
			AlertOP.showInternetAlert(
				fragment.mContext, LikeFollowRetryListener(
					fragment,
					action,
					id,
					type,
					track
				)
			)
		}
	}

	override fun onSuccess(dto: FollowLikeApiResponseDto?) {
		val responseDto = dto as FollowLikeApiResponseDto
		// "00" is the only success code; any other code shows responseDto.msg in an OK alert
		// titled with the app name.
		if (responseDto.respCode == "00") {
			ProfileSharedPref.saveUserLikedFollowedLists(responseDto.respData)

			// The test ignores case, and any action other than "unlike" is handled as a like.
			if (action.equals("unlike", ignoreCase = true)) {
				fragment.cbLikeTrack!!.isChecked = false
				track.getSong()!!.isliked = false

				// The player's current track is changed only when its contentId equals this
				// track's; otherwise only the checkbox and the passed track are updated.
				if (MusicPlayer.getCurrentTrack() != null && MusicPlayer.getCurrentTrack()!!
						.getSong()!!.contentId == track.getSong()!!.contentId
				) {
					MusicPlayer.getCurrentTrack()!!
						.getSong()!!.isliked = false

					var fanHits: Int =
						MusicPlayer.getCurrentTrack()!!.getSong()!!.fanHits

					// The count drops only while positive, so 0 stays 0 and 3 becomes 2.
					if (fanHits > 0) {
						fanHits--
						MusicPlayer.getCurrentTrack()!!
							.getSong()!!.fanHits = fanHits
					}

					// The row at the player's queue position is updated because that position
					// holds the matching current track.
					fragment.mAdapter!!.updateLikeStatusOfSongAtPosition(
						MusicPlayer.getQueuePosition(),
						false
					)

					val song = MusicPlayer.getCurrentTrack()!!
						.getSong()
					val mContext = fragment.mContext

					if (song != null) {
						FirebaseFunnelEventUtils.unlikedContentEvent(
							fragment.mContext,
							song.albumTitle,
							song.contentTitle,
							song.artistTitle,
							"Audio"
						)

						CleverTapEventUtils.unlikedContentEvent(
							fragment.mContext,
							song.albumTitle,
							song.contentTitle,
							song.artistTitle,
							"Audio"
						)

					}
				}
			} else {
				fragment.cbLikeTrack!!.isChecked = true
				track.getSong()!!.isliked = true

				if (MusicPlayer.getCurrentTrack() != null && MusicPlayer.getCurrentTrack()!!
						.getSong()!!.contentId == track.getSong()!!.contentId
				) {
					MusicPlayer.getCurrentTrack()!!
						.getSong()!!.isliked = true

					// A like adds one with no upper check, so 4 becomes 5.
					val fanHits: Int =
						MusicPlayer.getCurrentTrack()!!.getSong()!!.fanHits
					MusicPlayer.getCurrentTrack()!!
						.getSong()!!.fanHits = fanHits + 1

					fragment.mAdapter!!.updateLikeStatusOfSongAtPosition(
						MusicPlayer.getQueuePosition(),
						true
					)

					val song = MusicPlayer.getCurrentTrack()!!
						.getSong()
					if (fragment.mContext != null) {
						if (song != null) {
							FirebaseFunnelEventUtils.dormeTorEvent(
								fragment.mContext,
								song.albumTitle,
								song.contentTitle,
								song.artistTitle,
								"Audio"
							)

							CleverTapEventUtils.dormeTorEvent(
								fragment.mContext,
								song.albumTitle,
								song.contentTitle,
								song.artistTitle,
								"Audio"
							)

						}

					}
				}
			}

			// Runs after either the like or the unlike branch, whether or not the current track
			// matched.
			fragment.cbLikeTrack!!.visibility = View.VISIBLE
			fragment.likeProgress!!.visibility = View.GONE
		} else {
			fragment.cbLikeTrack!!.visibility = View.VISIBLE
			fragment.likeProgress!!.visibility = View.GONE

			AlertOP.showResponseAlertOK(
				fragment.mContext,
				fragment.mContext.resources.getString(
					R.string.app_name
				),
				responseDto.msg
			)
		}
	}
}
