/*
 * Fetches the filter categories as a cold Flow that emits one Result, mapping a successful
 * response to Filter items and anything else to a Failure.
 */
package com.dornenix.data_search_remote.source

import app.filter.Filter
import app.result.Result
import app.search.remote.FilterCategoriesApi
import com.dornenix.data_search_remote.networking.models.filtercategories.FilterCategoriesResponse
import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import search.FilterCategoryMapper
import app.search.FilterCategoriesSource

class RemoteFilterCategoriesSourceImpl(
    private val apiService: FilterCategoriesApi,
    private val mapper: FilterCategoryMapper
):FilterCategoriesSource {
    override fun getFilterCategories(request: GetFilterCategoriesUseCase.FilterCategoriesRequest): Flow<Result<List<Filter>>> {
        return flow {
            // The fetch runs only when the Flow is collected, once per collection.
            emit(apiService.fetchFilterCategories())
        }.map { response: FilterCategoriesResponse? ->
            if (response?.isSuccess == true) {
                Result.Success(mapper.toCategories(response))
            } else {
                // Unlike the browse source, this always uses the fixed text rather than the
                // server's message, and a null response gives a null code.
                Result.Failure("Something Went Wrong",response?.respCode)
            }
        }
    }
}
