/*
 * Loads the current user's liked songs into a state flow that the UI observes. loadLikedSongs
 * reads the user id, builds a LikedSongsRequest with the fixed values 0 and 20 and the likes
 * category, and passes each result the use case emits through the converter. Each converted result
 * overwrites _likedSongs. Before the first emission, observers see Idle.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.model.LibraryCategory
import app.playlist.mapper.GetLikedSongsMapper
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LikedSongsViewModel(
    useCaseLikedSongs: GetLikedSongsUseCase,
    converter: GetLikedSongsMapper,
    userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    private val useCase = useCaseLikedSongs
    private val converter = converter
    private val userIdUseCase = userIdUseCase

    /**
     * Only this class writes the mutable flow. Outside code gets the read-only view below, so
     * consumers cannot change the state.
     */
    private val _likedSongs = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val likedSongs = _likedSongs.asStateFlow()

    fun loadLikedSongs() {
        // The user id is fetched inside the coroutine because the request needs it. Collection
        // keeps replacing the state with each new emission until viewModelScope is cancelled.
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()

            useCase.execute(
                GetLikedSongsUseCase.LikedSongsRequest(
                    userId,
                    0,
                    20,
                    LibraryCategory.LikesCategory.instance
                )
            )
                .map { content -> converter.convert(content) }
                .collect { result ->
                    _likedSongs.value = result
                }
        }

    }
}
