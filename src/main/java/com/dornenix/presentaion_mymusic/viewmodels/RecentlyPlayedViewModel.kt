/*
 * Loads the current user's first page of recently played songs and exposes it as UI state.
 * getRecentlyPlayedSongs fetches the user id, runs the use case, converts each emitted result with
 * the mapper and writes it to songsState, which the UI observes read-only through songsFlow.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LibraryCategory
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.playlist.mapper.GetRecentlyPlayedMapper
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.auth.usecase.GetUserIdUseCase

class RecentlyPlayedViewModel(
    private val useCaseLikedSongs: GetRecentlyPlayedUseCase,
    private val converter: GetRecentlyPlayedMapper,
    private val userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    /**
     * Holds Idle until the first call emits.
     */
    private val songsState = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val songsFlow: StateFlow<UiResult<List<Content>>> = songsState.asStateFlow()


    fun getRecentlyPlayedSongs() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            // Asks for page 0 of 20 items; each call launches another collector, so repeated calls
            // run side by side.
            useCaseLikedSongs.execute(
                GetRecentlyPlayedUseCase.RecentlyPlayedRequest(
                    userId, page = 0,
                    pageSize = 20,
                    sectionType = LibraryCategory.RecentlyPlayedCategory.instance
                )
            ).map(converter::convert)
                .collect { songsState.value = it }
        }

    }
}
