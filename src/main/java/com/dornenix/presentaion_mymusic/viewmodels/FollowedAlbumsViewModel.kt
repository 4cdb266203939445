/*
 * Loads the current user's followed albums and publishes them as a UiResult state. A load resolves
 * the user id, requests a single fixed page, converts each emission with the mapper and stores the
 * result in the state.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.playlist.mapper.GetFollowedAlbumsMapper
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetFollowedAlbumsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FollowedAlbumsViewModel(
    private val useCaseFollowedAlbums: GetFollowedAlbumsUseCase,
    private val converterFollowedAlbums: GetFollowedAlbumsMapper,
    private val userIdUseCase: GetUserIdUseCase,
) : ViewModel() {


    /**
     * Stays Idle until the first converted emission arrives from loadFollowedAlbums.
     */
    private val mutableAlbums = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val albums: StateFlow<UiResult<List<Content>>> = mutableAlbums.asStateFlow()


    fun loadFollowedAlbums() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            // first page, 20 albums
            val request = GetFollowedAlbumsUseCase.FollowedAlbumsRequest(userId = userId, 0, 20)
            // Earlier collectors are not cancelled, so after repeated calls the state holds
            // whichever emission came last.
            useCaseFollowedAlbums.execute(request)
                .map { converterFollowedAlbums.convert(it) }
                .collect { mutableAlbums.value = it }

        }
    }
}
