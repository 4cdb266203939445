/*
 * Restores the now-playing queue from the player's saved playlist JSON and hands it to the
 * fragment. The parsed tracks go into the fragment's tracks, and each track's song goes into its
 * playList. Only when playList ends up non-empty does it post slider setup on the fragment's busy
 * handler, install the queue click listener and launch the adapter update on the main dispatcher,
 * all of which rely on those two lists being filled first.
 */
package com.zallalor.timber.nowplaying

import android.text.TextUtils
import com.google.gson.Gson
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.helpers.MusicPlaybackTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateQueueSongsCoroutine(
    private val fragment: BaseNowplayingFragment
) {

    operator fun invoke() {
        //Restore trackList from the player's saved playlist
        val playlist = MusicPlayer.getPlayList()
        if (TextUtils.isEmpty(playlist))
            return

        // A TypeToken subclass supplies the full generic type, so Gson can build
        // MusicPlaybackTrack elements instead of untyped maps.
        val getPlayList =
            Gson().fromJson<ArrayList<MusicPlaybackTrack>>(playlist, QueueTrackListToken().type)
        fragment.tracks = getPlayList

        if (fragment.tracks != null && fragment.tracks!!.size > 0) {
            fragment.playList = ArrayList()
            for (track in fragment.tracks!!) {
                // Throws if any parsed track has a null song.
                fragment.playList!!.add(track.song!!)
            }
        }
        if (fragment.playList == null || fragment.playList!!.size == 0)
            return
        fragment.mBusyHandler.post {
            runSetupSlider(fragment)
        }

        fragment.mAdapter?.setOnItemClickListener(QueueItemClickListener(fragment))

        CoroutineScope(Dispatchers.Main).launch {
            updateQueueAdapter(fragment)
        }

    }

    companion object {

        fun runSetupSlider(fragment: BaseNowplayingFragment) {
            fragment.setupSlider()
        }

    }


}
