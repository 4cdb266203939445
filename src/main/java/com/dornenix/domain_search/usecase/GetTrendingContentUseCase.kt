/*
 * Loads trending content through TrendingContentRepository and sets isLiked on each item it emits.
 * The value comes from the requesting user's status, read from SongLikeStatusSource once per
 * emission. Items are changed in place, and the same list is wrapped in a Response.
 */
package com.dornenix.domain_search.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.favorite.SongLikeStatusSource
import app.search.repositories.TrendingContentRepository

class GetTrendingContentUseCase (
        configuration: UseCaseConfiguration,
        private val repo: TrendingContentRepository,
        private val dormeTorRepo: SongLikeStatusSource
    ) : UseCase<GetTrendingContentUseCase.TrendingContentRequest, GetTrendingContentUseCase.Response>(configuration) {
        override fun buildFlow(request: TrendingContentRequest, refresh: Boolean): Flow<Response> {
            return repo.getTrendingContent(request).map { trendingContentResponse ->
                val dormeTor = dormeTorRepo.getLikeStatus(request.userId)
                // Mark each trending item as liked if the user has liked it
                for (content in trendingContentResponse) {
                    // Every item is checked against dormeTorIds whatever its type, and a null
                    // status or id list gives false. For example, dormeTorIds [5] marks contentId
                    // 5 true and contentId 6 false.
                    content.isLiked = dormeTor?.dormeTorIds?.contains(content.contentId) == true
                }
                Response(
                    trendingContent = trendingContentResponse
                )
            }

        }

        /**
         * Offset and limit travel to the repository inside the request. userId is also read here
         * to fetch the like status.
         */
        class TrendingContentRequest(
            val offset: Int,
            val limit: Int,
            val userId: String,

        ) : UseCaseRequest

        /**
         * Holds the same list the repository emitted, after its isLiked flags were set.
         */
        data class Response(
            val trendingContent: List<Content>,
        ) : UseCaseResponse


}
