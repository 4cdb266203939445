/*
 * Loads the liked and followed ids for the current user and exposes them as UI state.
 * getAllLikedAndFollowedIds fetches the user id, runs the use case with it, maps each emitted
 * response through the converter and writes it into a state flow that the UI reads through state.
 */
package com.dornenix.presentation_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.ResultConverter
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.favorites.FavoriteResponse
import com.raltevia.domain_common.UseCase
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetAllLikedAndFollowedIdsViewModel(
    private val getAllLikedAndFollowedIdsUseCase: GetAllLikedAndFollowedIdsUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val converter: ResultConverter<GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsResponse, FavoriteResponse>,
) : ViewModel() {

    /**
     * Starts as Idle and changes only once a user id other than the signed-out value is found.
     */
    private val mutableState =
        MutableStateFlow<UiResult<FavoriteResponse>>(UiResult.Idle)
    val state = mutableState.asStateFlow()

    fun getAllLikedAndFollowedIds() {
        viewModelScope.launch {
            val userId = getUserIdUseCase.getUserId()
            // "0" stands for a user who is not signed in
            if (userId == "0") {
                // Returning here leaves the state as it was, so an earlier result stays visible.
                return@launch
            }
            // Resetting to Idle clears the result of a previous call before the new request emits.
            mutableState.emit(UiResult.Idle)
            // Each call launches its own collection, and overlapping calls all write into the same
            // state flow.
            getAllLikedAndFollowedIdsUseCase
                .execute(GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest(userId))
                .map { converter.convert(it) }
                .collect {
                    mutableState.emit(it)
                }
        }
    }
}
