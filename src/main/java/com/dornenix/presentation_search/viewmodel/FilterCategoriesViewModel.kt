/*
 * Loads the filter categories through the use case and exposes them to the UI as a state flow.
 * Calling getFilterCategories resets the state to Idle, then converts each value the use case's
 * flow emits and publishes it in order.
 */
package com.dornenix.presentation_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase
import app.filter.Filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapping.FollowedArtistsApiMapper
import app.core.mapping.UiResult
import app.core.mapping.convert

class FilterCategoriesViewModel(
    private val converter: FollowedArtistsApiMapper,
    private val useCase: GetFilterCategoriesUseCase,
) : ViewModel() {

    /**
     * Starts at Idle so collectors get a value before any load; because it is a StateFlow,
     * emitting a value equal to the current one does not notify collectors again.
     */
    private val mutableFilterCategories = MutableStateFlow<UiResult<List<Filter>>>(UiResult.Idle)
    val filterCategoriesState = mutableFilterCategories.asStateFlow()

    fun getFilterCategories() {
        viewModelScope.launch {
            // Resets to Idle before the request so the previous categories are not shown while the
            // new load runs.
            mutableFilterCategories.emit(UiResult.Idle)
            useCase.execute(GetFilterCategoriesUseCase.FilterCategoriesRequest())
                .map { result -> converter.convert(result) }
                .collect { result -> mutableFilterCategories.emit(result) }
        }
    }
}
