/*
 * Turns a search request into a cold flow that calls the search API each time it is collected and
 * emits one Result. The request's fields go to SearchApi.searchContent in a fixed order. A usable
 * response goes to SearchResultMapper to build categories; any other response becomes a failure
 * with the server's message and code.
 */
package com.dornenix.data_search_remote.source

import app.search.remote.SearchApi
import com.dornenix.data_search_remote.networking.models.searchcontent.SearchResponse
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_search.usecase.GetSearchContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.Result
import search.SearchResultMapper
import app.search.SearchContentSource

class RemoteSearchContentSourceImpl(
    private val apiService: SearchApi,
    private val searchContentApiModelMapper: SearchResultMapper
) : SearchContentSource {
    override fun getSearchContent(request: GetSearchContentUseCase.SearchContentRequest): Flow<Result<List<Category>>> {
        return flow {
            val response: SearchResponse? = apiService.searchContent(
                request.offset,
                request.type,
                request.keyword,
                request.page,
                request.limit,
                request.userId,
                request.category,
                request.subCategory
            )
            emit(
                if (response != null && response.isSuccess != false && response.respData.isNullOrEmpty().not()) {
                    Result.Success(
                        searchContentApiModelMapper.toCategories(response)
                    )
                } else {
                    Result.Failure(
                        response?.msg ?: "Something Went Wrong",
                        response?.respCode
                    )
                }
            )
        }
    }
}
