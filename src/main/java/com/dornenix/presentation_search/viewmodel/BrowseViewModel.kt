/*
 * Loads browse content for the current user and exposes it as a StateFlow of UiResult.
 * getBrowseList fetches the user id, requests the first page, converts each use-case response and
 * publishes it. A non-empty success stops later calls from fetching again.
 */
package com.dornenix.presentation_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.core.mapping.ResultConverter
import app.core.mapping.UiResult
import app.core.mapping.convert
import app.auth.usecase.GetUserIdUseCase

class BrowseViewModel (
    private val useCase: GetBrowseContentUseCase,
    private val converter: ResultConverter<GetBrowseContentUseCase.Response, List<Content>>,
    private val userIdUseCase: GetUserIdUseCase
) : ViewModel() {

    /**
     * Starts as Idle and then takes every converted value, including non-success results.
     */
    private val browseListState = MutableStateFlow<UiResult<List<Content>>>(UiResult.Idle)
    private val browseList = browseListState.asStateFlow()


    // Set once a non-empty list has been received; later loads are skipped
    private var listLoaded = false
    fun observeBrowseList(): StateFlow<UiResult<List<Content>>> {
        return browseList
    }

    fun getBrowseList() {
        viewModelScope.launch {
            // The flag is checked inside the launched coroutine, so a call made after a successful
            // load returns without a request.
            if (listLoaded){
                return@launch
            }
            val userId = userIdUseCase.getUserId()
            // Always asks for page 0 with 20 items, so at most one page is loaded.
            val request = GetBrowseContentUseCase.BrowseContentRequest(
                userId = userId,
                page = 0,
                pageSize = 20
            )

            useCase.execute(request)
                .map { converter.convert(it) }
                .collect { value ->
                    browseListState.value = value
                    if (value is UiResult.Success) {
                        // An empty success leaves listLoaded false, so the next getBrowseList call
                        // fetches again.
                        if (value.data.isNotEmpty()) {
                            listLoaded = true
                        }
                    }
                }
        }
    }

}
