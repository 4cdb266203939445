/*
 * Filters a tracklist to playable types, may cut it to 10 tracks around the chosen one, flags that
 * track as playing and passes the list to SaveNowPlayingUseCase. play only forwards to
 * saveNowPlayingTracks, whose work runs on Dispatchers.Default.
 */
package com.dornenix.presentation_dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nowplaying.SaveNowPlayingUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NowPlayingViewModel(
    private val saveNowPlayingTracksUseCase: SaveNowPlayingUseCase
) : ViewModel() {

    // Keeps at most 10 tracks, taken around the given position in the list
    private fun trimAround(list: List<Content>, contentId: Int): List<Content> {
        // Lists of 10 or fewer are returned unchanged. The second argument is an index, and any
        // index below 10 yields the first 10 items, including -1 for a missing track.
        var result = list
        if (list.size > 10) {
            result = if (contentId < 10) {
                return ArrayList(list.subList(0, 10))
            } else {
                // For example, size 50 and index 20 give items 15 to 24. Index 47 would pass the
                // end, so items 40 to 49 are taken instead.
                if (contentId + 5 <= list.size) {
                    ArrayList(list.subList((contentId - 5).toInt(), (contentId + 5).toInt()))
                } else {
                    ArrayList(
                        list.subList(
                            (list.size - 10).toInt(),
                            list.size
                        )
                    )
                }
            }
        }
        return result
    }

    // Stores the list as now playing with the chosen track flagged; the player service plays from it.
    fun play(contentId: Long, nowPlayingList: List<Content>) = saveNowPlayingTracks(contentId, nowPlayingList)

    fun saveNowPlayingTracks(contentId: Long, nowPlayingList: List<Content>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Tracks with a null type are dropped. Matching ignores case, and SONG only has to
            // appear somewhere within the type.
            var list = nowPlayingList.filter { track ->
                (track.type?.equals(
                    "FULLTRACK",
                    ignoreCase = true
                ) == true) || (track.type?.equals(
                    "STREAM_URL_AUDIO",
                    ignoreCase = true
                ) == true) || (track.type?.equals(
                    "RADIO",
                    ignoreCase = true
                ) == true) || (track.type?.equals(
                    "LOCAL",
                    ignoreCase = true
                ) == true) || (track.type?.contains("SONG", ignoreCase = true) == true)
            }
            list = list.map { it.copy() }
            if (list.any { track -> track.type?.equals("LOCAL", ignoreCase = true) == true } || list.size > 40) {
                // The index is looked up in the filtered list, so a chosen track removed by the
                // filter gives -1.
                list = trimAround(
                    list,
                    list.indexOfFirst { track -> track.contentId == contentId }
                )
            }

            // If no track has the given id, none is flagged, but the list is still saved.
            var currentRadio = list.firstOrNull { track -> track.contentId == contentId }
            currentRadio?.let {
                it.isPlaying = true
            }
            saveNowPlayingTracksUseCase.saveNowPlaying(SaveNowPlayingUseCase.Request(list))
        }
    }

}
