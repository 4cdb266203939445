/*
 * Runs a keyword search for the user and publishes the converted results as a shared flow. Each
 * getSearchResult call logs an analytics event, emits Idle, reads the user id, and builds a
 * first-page request with limit 60. It then forwards every converted emission of the use case's
 * flow. The previous job is cancelled before a new one starts.
 */
package com.dornenix.presentation_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.GetUserIdUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_search.usecase.GetSearchContentUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import mapping.RecommendedArtistsApiMapper
import app.core.mapping.UiResult

class SearchViewModel(
    private val converter: RecommendedArtistsApiMapper,
    private val useCase: GetSearchContentUseCase,
    private val userIdUsecase: GetUserIdUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {


    /**
     * With replay = 1, a collector that subscribes late still gets the latest result, and
     * DROP_OLDEST replaces that value instead of suspending emit.
     */
    private val mutableSearchResults = MutableSharedFlow<UiResult<List<Category>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val searchResults: SharedFlow<UiResult<List<Category>>> = mutableSearchResults.asSharedFlow()

    /**
     * Holds the running search so that the next call can cancel it; it is null before the first
     * search.
     */
    private var searchJob: Job? = null

    fun getSearchResult(
        keyword: String,
        category: String,
        subCategory: String,
        mode: String,
        retry: () -> Unit,
    ) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            analyticsLogger.searchEvent(keyword, mode)
            mutableSearchResults.emit(UiResult.Idle)
            val userId = userIdUsecase.getUserId()
            val request = GetSearchContentUseCase.SearchContentRequest(
                offset = 0,
                type = "all",
                keyword = keyword,
                page = 0,
                limit = 60,
                userId = userId,
                category = category,
                subCategory = subCategory
            )
            // Each call launches its own collection, and an earlier search still running is
            // cancelled first, so its results cannot interleave with the new ones.
            useCase.execute(request)
                .map { result -> converter.convert(result, retry) }
                .collect { result -> mutableSearchResults.emit(result) }
        }
    }
}
