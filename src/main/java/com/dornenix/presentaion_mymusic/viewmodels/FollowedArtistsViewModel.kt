/*
 * Loads the current user's followed artists and exposes them to the UI as a read-only state flow.
 * fetchFollowedArtists gets the user id, requests artists with the fixed arguments 0 and 20,
 * converts each emitted result with the mapper, and writes it into the private mutable state.
 * getFollowedArtists only hands out the read-only view of that state.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.playlist.mapper.GetFollowedArtistsMapper

class FollowedArtistsViewModel(
    private val useCaseLikedArtists: GetFollowedArtistsUseCase,
    private val converterFollowedArtists: GetFollowedArtistsMapper,
    private val userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    /**
     * Returns the same flow on every call and starts no loading, so it holds Idle until
     * fetchFollowedArtists runs.
     */
    fun getFollowedArtists(): StateFlow<UiResult<List<Content>>> {
        return followedArtists
    }

    private val artistsState = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    private val followedArtists = artistsState.asStateFlow()
    fun fetchFollowedArtists() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            val request =
                GetFollowedArtistsUseCase.FollowedArtistsRequest(userId, 0, 20)
            // Collection lasts until the use case's flow completes or viewModelScope is cancelled
            // when the ViewModel is cleared.
            useCaseLikedArtists.execute(request)
                .map { converterFollowedArtists.convert(it) }
                .collect { artistsState.value = it }
        }
    }
}
