/*
 * Keeps two content lists, downloaded and local, each filled by collecting a use-case flow into a
 * private MutableStateFlow that starts empty and is exposed read-only. Deleting a song calls the
 * saver off the main thread, then restarts the downloaded-list collection.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornenix.domain_musicplayer.entitity.content.Content
import interactor.ContentSaver
import interactor.ObserveDownloadedContents
import interactor.ObserveRecentContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadedSongsViewModel(
    private val getDownloadedGarnezoSongsUseCase: ObserveDownloadedContents,
    private val getLocalSongsUseCase: ObserveRecentContents,
    private val deleteSongUseCase: ContentSaver) : ViewModel() {

    private val mutableGarnezoSongs = MutableStateFlow<List<Content>>(emptyList())
    val garnezoSongs = mutableGarnezoSongs.asStateFlow()
    private val mutableLocalSongs = MutableStateFlow<List<Content>>(emptyList())
    val localSongs = mutableLocalSongs.asStateFlow()
    /**
     * Holds the current downloaded-list collector so the next load can cancel it; it is null until
     * the first load.
     */
    private var garnezoSongsJob: Job? = null

    fun deleteGarnezoSong(song: Content) {
        // The reload starts only after save returns, so the new collector runs after the save has
        // completed.
        viewModelScope.launch(context = Dispatchers.IO) {
            deleteSongUseCase.save(song)
            loadDownloadedGarnezoSongs()
        }
    }

    fun loadDownloadedGarnezoSongs() {
        // Locked because this is called both by callers and from the IO coroutine in
        // deleteGarnezoSong; otherwise two calls could each cancel the old job and leave two
        // collectors running.
        synchronized(this) {
            garnezoSongsJob?.cancel()
            garnezoSongsJob = viewModelScope.launch {
                // Collection lasts until the ViewModel is cleared, and each call replaces the
                // previous collector on the same state.
                getDownloadedGarnezoSongsUseCase().collect { mutableGarnezoSongs.emit(it) }
            }
        }
    }

    fun loadLocalSongs() {
        // No job is kept here, so each call adds another collector writing to the same state.
        viewModelScope.launch {
            getLocalSongsUseCase().collect { mutableLocalSongs.emit(it) }
        }
    }
}
