/*
 * Publishes the current user's liked-songs count as a state flow that starts at 0. Reading it
 * through getLikedSongsCount launches a coroutine that resolves the user id and copies every count
 * the use case emits into that state.
 */
package com.dornenix.presentaion_mymusic.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import com.dornenix.domain_mymusic.usecase.GetLikedSongsCountUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LikedSongsCountViewModel(
    private val useCaseLikedSongs: GetLikedSongsCountUseCase,
    private val userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    /**
     * Each call launches another fetch before returning the same shared flow.
     */
    fun getLikedSongsCount(): StateFlow<Int> {
        fetchLikedSongsCount()
        return count
    }

    private val countState = MutableStateFlow<Int>(0)
    private val count = countState.asStateFlow()
    /**
     * Collection lasts until the source flow completes or the ViewModel is cleared.
     */
    private fun fetchLikedSongsCount() {
        viewModelScope.launch {
            val userId = userIdUseCase.getUserId()
            useCaseLikedSongs.getLikedSongsCount(userId)
                .collect { countState.value = it }
        }
    }
}
