/*
 * Builds a user's browse listing from each list BrowseContentRepository emits. Before wrapping a
 * list in a Response, it sets every item's like and follow flags from the user's like status,
 * fetched from SongLikeStatusSource. That status is looked up again for every list emitted. The
 * flags are written onto the repository's own Content objects in place, not onto copies.
 */
package com.dornenix.domain_search.usecase

import app.search.repositories.BrowseContentRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.favorite.SongLikeStatusSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBrowseContentUseCase(
    configuration: UseCaseConfiguration,
    private val repo: BrowseContentRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetBrowseContentUseCase.BrowseContentRequest, GetBrowseContentUseCase.Response>(configuration) {

    override fun buildFlow(request: BrowseContentRequest, refresh: Boolean): Flow<Response> =
        repo.getBrowseContent(request)
            .map { browseList ->
                val favorites = dormeTorRepo.getLikeStatus(request.userId)
                // Mark each item with the user's like and follow status
                for (content in browseList) {
                    // Either favorites or its id sets may be null, and the == true comparison
                    // turns that into false, so with no status every item ends unliked and
                    // unfollowed. Each flag is decided by whether the item's contentId is in the
                    // matching playlist-id set.
                    content.isLiked = favorites?.likedPlaylistIds?.contains(content.contentId) == true
                    content.isFollowed = favorites?.followedPlaylistIds?.contains(content.contentId) == true
                }
                Response(browseList)
            }

    class BrowseContentRequest(
        val userId: String,
        val page: Int,
        val pageSize: Int
    ) : UseCaseRequest

    data class Response(
        val browseContent: List<Content>
    ) : UseCaseResponse
}
