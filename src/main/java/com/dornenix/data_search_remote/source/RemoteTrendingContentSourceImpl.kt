/*
 * Fetches trending content as a cold flow: each collection calls TrendingContentApi with the
 * request's offset and limit, then emits one Result, either contents mapped by
 * TrendingContentMapper or a failure.
 */
package com.dornenix.data_search_remote.source

import app.search.remote.TrendingContentApi
import com.dornenix.data_search_remote.networking.models.trendingcontent.TrendingContentResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.Result
import search.TrendingContentMapper
import app.search.TrendingContentSource

class RemoteTrendingContentSourceImpl(
    private val apiService: TrendingContentApi,
    private val trendingContentApiModelMapper: TrendingContentMapper
) : TrendingContentSource {
    override fun getTrendingContent(request: GetTrendingContentUseCase.TrendingContentRequest
    ): Flow<Result<List<Content>>> = flow {
        val response: TrendingContentResponse? = apiService.fetchTrendingContent(request.offset, request.limit)
        emit(
            if (response != null && response.isSuccess == true) {
                Result.Success(trendingContentApiModelMapper.toContents(response))
            } else {
                Result.Failure(
                    response?.msg ?: "Something Went Wrong",
                    response?.respCode
                )
            }
        )
    }
}
