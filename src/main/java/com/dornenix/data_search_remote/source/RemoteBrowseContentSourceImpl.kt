/*
 * Turns one paged home-sections request into a cold Flow that emits a single Result. The API
 * response is fetched inside flow, then map sends a successful response through the mapper to
 * Content items and anything else to a Failure.
 */
package com.dornenix.data_search_remote.source

import app.result.Result
import app.search.remote.HomeContentApi
import com.dornenix.data_search_remote.networking.models.browsecontent.BrowseContentApiResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import search.BrowseContentMapper
import app.search.BrowseContentSource

class RemoteBrowseContentSourceImpl(
    private val apiService: HomeContentApi,
    private val mapper: BrowseContentMapper
):BrowseContentSource {
    override fun getBrowseContent(request: GetBrowseContentUseCase.BrowseContentRequest): Flow<app.result.Result<List<Content>>> {
        // Nothing is fetched until the Flow is collected, and each collection calls the API again.
        return flow {
            emit(
                apiService.fetchHomeSections(request.userId,request.page,request.pageSize)
            )
        }.map { response: BrowseContentApiResponse? ->
            if (response?.isSuccess == true) {
                Result.Success(mapper.toContents(response))
            } else {
                // A null response or a false isSuccess ends here; the server's message is used
                // when present, and a null response gives a null code.
                Result.Failure(response?.msg ?: "Something Went Wrong",response?.respCode)
            }
        }
    }
}
