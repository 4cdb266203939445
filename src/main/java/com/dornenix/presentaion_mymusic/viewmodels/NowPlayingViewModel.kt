/*
 * Saves a trimmed snapshot of the now-playing queue on the IO dispatcher. saveNowPlayingTracks
 * maps the list through Content::copy and finds the playing track's position. It cuts the list to
 * at most 10 entries around that position, sets isPlaying on the playing entry if it is still
 * present, and passes the result to the save use case.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nowplaying.SaveNowPlayingUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NowPlayingViewModel(
	private val saveNowPlayingTracksUseCase: SaveNowPlayingUseCase
) : ViewModel() {

	fun saveNowPlayingTracks(playingContentId: Long, nowPlayingList: List<Content>) {
		viewModelScope.launch(Dispatchers.IO) {
			val nowPlayingContentCopy = nowPlayingList.map(Content::copy)
			// If no item matches, this is -1. windowAround then returns the first 10 items (or the
			// whole list), and nothing gets flagged.
			val playingItemIndex = nowPlayingContentCopy.indexOfFirst { it.contentId == playingContentId }
			val windowedList = windowAround(nowPlayingContentCopy, playingItemIndex)
			windowedList.find { it.contentId == playingContentId }?.isPlaying = true
			saveNowPlayingTracksUseCase.saveNowPlaying(SaveNowPlayingUseCase.Request(windowedList))
		}
	}

	// Keeps at most 10 tracks, placed around the playing index where possible.
	private fun windowAround(list: List<Content>, index: Int): List<Content> {
		// For 30 items, index 12 gives items 7 through 16 because 17 <= 30. Index 27 gives the
		// last ten, 20 through 29.
		return if(list.size <= 10) list 
			else if (index < 10) ArrayList(list.subList(0, 10))
			else  if (index + 5 <= list.size) ArrayList(list.subList(index - 5, index + 5))
			else ArrayList(list.subList(list.size - 10, list.size))
	}

	private companion object
}
