/*
 * Loads the current user's liked and followed ids and exposes them to the UI as a StateFlow of
 * UiResult. Each getAllLikedAndFollowedIds call reads the user id, runs the use case flow, passes
 * each item through converter.convert and writes it into the shared state.
 */
package com.dornenix.presentaion_home.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.favorites.FavoriteResponse
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase
import homemapper.LikedIdsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetAllLikedAndFollowedIdsViewModel(
    private val getAllLikedAndFollowedIdsUseCase: GetAllLikedAndFollowedIdsUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val converter: LikedIdsMapper
) : ViewModel() {

    /**
     * Starts at Idle and is written only inside this class.
     */
    private val mutableState = MutableStateFlow<UiResult<FavoriteResponse>>(UiResult.Idle)

    val state: StateFlow<UiResult<FavoriteResponse>> = mutableState.asStateFlow()

    fun getAllLikedAndFollowedIds() {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()
            // A user id of "0" exits before any emit, so state keeps its previous value.
            if (userId == "0") return@launch
            mutableState.emit(UiResult.Idle)
            getAllLikedAndFollowedIdsUseCase.execute(GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest(userId)).map {
                // Convert the use case result into a UI result
                converter.convert(it)
            }.collect {
                // Each emission replaces the last; repeated calls launch separate coroutines that
                // all write here.
                mutableState.emit(it)
            }

        }
    }
}
