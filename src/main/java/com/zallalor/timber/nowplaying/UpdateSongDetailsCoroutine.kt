package com.zallalor.timber.nowplaying

import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import garnezo.music.R
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.helpers.MusicPlaybackTrack
import com.zallalor.timber.utils.TimberUtils
import java.util.concurrent.TimeUnit
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.stringcolor.ColorUtil
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener

class UpdateSongDetailsCoroutine(
    private val fragment: BaseNowplayingFragment,
    private val track: MusicPlaybackTrack
) {

    operator fun invoke() {
        // When set, only the play/pause state and the later duration and seek-bar steps run.
        if (!fragment.duetoplaypause) {
            if (track.song != null) {
                val song = track.song!!
                if (fragment.ivThumb != null) {
                    // Artwork loads only while the playback service is connected. It is sized to
                    // the view's current width and height, with the square drawable shown while
                    // loading and on error.
                    if (MusicPlayer.isPlaybackServiceConnected()) {
                        val thumbImg = Utils.getThumbnailImg(song)
                        if (thumbImg != null) {
                            GlideApp.with(fragment.mContext)
                                .load(thumbImg)
                                .override(fragment.ivThumb!!.width, fragment.ivThumb!!.height)
                                .error(R.drawable.square)
                                .placeholder(R.drawable.square)
                                .into(fragment.ivThumb!!)
                        }
                    }
                }
                // Order matters here: stationName is written first, then contentTitle overwrites
                // the title if present, and artistTitle replaces the blank subtitle. For example,
                // with station "A", contentTitle null and artistTitle null, the title is "A" and
                // the subtitle is empty.
                if (song.stationName != null) {
                    if (fragment.songtitle != null) {
                        fragment.songtitle!!.text = song.stationName
                    }
                    fragment.audioTitleMinimized.text = song.stationName
                    fragment.audioArtistSubtitleMinimized.text = ""
                }
                if (song.contentTitle != null) {
                    if (fragment.songtitle != null) {
                        fragment.songtitle!!.text = song.contentTitle
                    }
                    fragment.audioTitleMinimized.text = song.contentTitle
                }
                if (song.artistTitle != null) {
                    if (fragment.songartist != null) {
                        fragment.songartist!!.text = song.artistTitle
                    }
                    fragment.audioArtistSubtitleMinimized.text = song.artistTitle
                }
                if (song.labelTitle != null) {
                    val copyrightText = song.labelTitle!!
                    if (fragment.tvCopyright != null) {
                        fragment.tvCopyright!!.text = "© $copyrightText"
                    }
                    if (fragment.tvCopyright != null) {
                        fragment.tvCopyright!!.visibility = View.VISIBLE
                    }
                } else {
                    if (fragment.tvCopyright != null) {
                        fragment.tvCopyright!!.visibility = View.GONE
                    }
                }

                val userLikeFollowLists = ProfileSharedPref.getUserLikedFollowedLists()
                if (fragment.cbLikeTrack != null) {
                    // The listener is removed before isChecked is set, so the programmatic check
                    // does not fire bindLikeListener and send a like or unlike request. It is
                    // attached again further down.
                    fragment.cbLikeTrack!!.setOnCheckedChangeListener(null)
                }
                // If no liked lists are stored, the checkbox keeps whatever checked state it
                // already had.
                if (userLikeFollowLists != null) {
                    if (fragment.cbLikeTrack != null) {
                        fragment.cbLikeTrack!!.isChecked = userLikeFollowLists.dormeTorIds
                            .contains(song.contentId)
                    }
                }

                // A positive videoId enables the tinted video button. Otherwise it is greyed with
                // subtitleColor, disabled and made INVISIBLE, which keeps its layout space.
                if (song.videoId > 0) {
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.setColorFilter(
                            ColorUtil.getColorFromAttr(
                                fragment.mContext,
                                R.attr.iconTintColor
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.isEnabled = true
                    }
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.visibility = View.VISIBLE
                    }
                } else {
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.setColorFilter(
                            ContextCompat.getColor(
                                fragment.mContext,
                                R.color.subtitleColor
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.isEnabled = false
                    }
                    if (fragment.ib_Video != null) {
                        fragment.ib_Video!!.visibility = View.INVISIBLE
                    }
                }

                // The new listener captures this call's song and track, replacing any listener
                // bound for an earlier track.
                if (fragment.cbLikeTrack != null) {
                    fragment.cbLikeTrack!!.setOnCheckedChangeListener { buttonView, isChecked ->
                        bindLikeListener(
                            fragment,
                            song,
                            track,
                            buttonView,
                            isChecked
                        )
                    }
                }

                // Like the other views, ib_Video may be absent from the layout.
                fragment.ib_Video?.setOnClickListener { view ->
                    bindVideoClick(
                        song,
                        fragment,
                        view
                    )
                }
            }
        }
        // Cleared whether or not the refresh above ran, so a set flag suppresses exactly one
        // refresh.
        fragment.duetoplaypause = false
        if (fragment.mPlayPause != null) {
            fragment.updatePlayPauseButton()
        }
        if (track.song == null) return
        // The song's duration is in seconds; for example, 215 becomes 215000 ms.
        val duration = TimeUnit.SECONDS.toMillis(track.song!!.duration.toLong())

        if (duration < 0) {
            // A negative duration posts MusicPlayer.notifyChange after 500 ms on the current
            // thread's looper and skips the remaining steps.
            Handler().postDelayed({ notifyPlaybackChange() }, 500)
            return
        }

        if (fragment.songduration != null && fragment.activity != null) {
            if (fragment.songduration != null)
                // The value is divided back to seconds for formatting, so 215000 ms gives 215.
                fragment.songduration!!.text =
                    TimberUtils.makeShortTimeString(fragment.activity, duration / 1000)

        }

        if (fragment.mSongSeekProgress != null) {
            if (fragment.mUpdateProgress != null && fragment.mSongSeekProgress != null) {
                // Pending progress callbacks are removed before the max changes, then one is
                // posted after 10 ms, so this code leaves a single queued update.
                fragment.mSongSeekProgress!!.removeCallbacks(fragment.mUpdateProgress)
            }

            if (fragment.mSongSeekProgress != null) {
                // The seek bar max is in milliseconds.
                fragment.mSongSeekProgress!!.max = duration.toInt()
            }
            if (fragment.mSongSeekProgress != null) {
                fragment.mSongSeekProgress!!.postDelayed(fragment.mUpdateProgress, 10)
            }
        }

        track.song?.let {
            // isDownloaded!! throws if it is null. Downloaded or local songs get INVISIBLE more,
            // download and like controls.
            if (!it.isDownloaded!! && !it.isFromLocalStorage) {
                fragment.ib_more?.visibility = View.VISIBLE
                fragment.ib_download?.visibility = View.VISIBLE
                fragment.llLike?.visibility = View.VISIBLE
            } else {
                fragment.ib_more?.visibility = View.INVISIBLE
                fragment.ib_download?.visibility = View.INVISIBLE
                fragment.llLike?.visibility = View.INVISIBLE
            }
        }
    }


    companion object {
        /**
         * Verified users send "like" or "unlike" for the content as "fulltrack" through
         * updateLikeFollow. Unverified users get the login dialog, and a check is reverted. Any
         * exception is swallowed.
         */
        private fun bindLikeListener(
            fragment: BaseNowplayingFragment,
            dto: ContentDataDto,
            track: MusicPlaybackTrack,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            try {
                if (ProfileSharedPref.isMSISDNVerified()) {
                    val likeType = if (isChecked) "like" else "unlike"
                    fragment.updateLikeFollow(
                        likeType,
                        dto.contentId,
                        "fulltrack",
                        track
                    )
                } else {
                    AlertOP.showLoginDialog(fragment.mContext)
                    // Only a check is reverted; an unverified uncheck leaves the box unchecked.
                    if (isChecked) {
                        // The listener is detached while unchecking so the login dialog is shown
                        // only once, then attached again.
                        button.setOnCheckedChangeListener(null)
                        button.isChecked = false
                        button.setOnCheckedChangeListener { buttonView, checked ->
                            bindLikeListener(fragment, dto, track, buttonView, checked)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Songs with a video that are free play at once. Otherwise the user must be verified and
         * then either subscribed or given a positive freeStreamVideoDuration. Failing both, a
         * subscription alert is shown instead. A videoId of zero or less does nothing.
         */
        private fun bindVideoClick(
            currentSong: ContentDataDto,
            fragment: BaseNowplayingFragment,
            view: View
        ) {
            if (currentSong.videoId > 0) {
                if (currentSong.getIsFree()) {
                    fragment.playVideoNow(currentSong)
                } else {
                    if (ProfileSharedPref.isMSISDNVerified()) {
                        if (ProfileSharedPref.isSubscribed()) {
                            fragment.playVideoNow(currentSong)
                        } else {
                            if (currentSong.freeStreamVideoDuration > 0) {
                                fragment.playVideoNow(currentSong)
                            } else {
                                AlertOP.showSubscriptionAlert(
                                    fragment.mContext,
                                    object : SubscriptionDialogListener {
                                        // Dismissing the alert leaves the video unplayed.
                                        override fun onNegativeButtonPressed() {

                                        }

                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            isLoginSuccess: Boolean
                                        ) {
                                            // Playback starts only when the dialog reports a
                                            // successful login.
                                            if (isLoginSuccess)
                                                fragment.playVideoNow(currentSong)
                                        }
                                    },
                                    false,
                                    true
                                )
                            }
                        }
                    } else {
                        AlertOP.showLoginDialog(fragment.mContext)
                    }
                }
            }
        }

        /**
         * Used as the delayed retry when the song's duration is negative.
         */
        fun notifyPlaybackChange() {
            MusicPlayer.notifyChange()
        }
    }
}
