/*
 * Loads trending content for the current user and publishes each mapped result through a state
 * flow. A call launches a coroutine that reads the user id, builds a request from fixed values and
 * that id, converts every emitted resource and stores it as the state. Once a non-empty success
 * has been seen, later calls make no request.
 */
package com.dornenix.presentation_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import app.core.mapping.UiResult
import app.core.mapping.convert
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.SearchArtistsApiMapper

class TrendingContentViewModel(
    private val converter: SearchArtistsApiMapper,
    private val useCase: GetTrendingContentUseCase,
    private val userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    /**
     * Starts as Idle, so observers have a value before any load has run.
     */
    private val _state =
        MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    val state: StateFlow<UiResult<List<Content>>> = _state

    // Set once a non-empty result has arrived; later calls skip the request.
    private var hasLoaded = false

    fun loadTrendingContent() {
        viewModelScope.launch {
            if (hasLoaded) return@launch
            val userId = userIdUseCase.getUserId()
            val request = GetTrendingContentUseCase.TrendingContentRequest(0, 20, userId)
            useCase.execute(request)
                .map { resource -> converter.convert(resource) }
                .collect { uiResult ->
                    _state.value = uiResult
                    // An empty success leaves the flag unset, so the next call asks again.
                    if (uiResult is UiResult.Success && uiResult.data.isNotEmpty()) {
                        hasLoaded = true
                    }
                }
        }
    }

}
