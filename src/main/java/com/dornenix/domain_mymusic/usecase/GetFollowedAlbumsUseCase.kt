/*
 * Turns each list of followed albums from the followed-albums source into a Response, after
 * setting follow and like flags on every album from the user's like status. The flags are written
 * straight onto the Content objects, so the emitted list is the same list the source produced.
 */
package com.dornenix.domain_mymusic.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.favorite.SongLikeStatusSource
import mymusic.FollowedAlbumsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFollowedAlbumsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: FollowedAlbumsSource,
    private val likedAndFollowedContentRepo: SongLikeStatusSource
) : UseCase<GetFollowedAlbumsUseCase.FollowedAlbumsRequest, GetFollowedAlbumsUseCase.Response>(
    configuration
) {
    override fun buildFlow(
        request: FollowedAlbumsRequest,
        refresh: Boolean
    ): Flow<Response> {

        return repo.getFollowedAlbums(request)
            .map { followedAlbums ->
                val response = likedAndFollowedContentRepo.getLikeStatus(request.userId)

                followedAlbums.forEach {
                    // A null status or null id list gives false instead of failing, because ==
                    // true turns the nullable contains result into a plain Boolean.
                    it.isFollowed = response?.followedAlbumIds?.contains(it.contentId) == true
                    it.isLiked = response?.likedAlbumIds?.contains(it.contentId) == true

                }
                Response(followedAlbums = followedAlbums)
            }
    }

    data class Response(
        val followedAlbums: List<Content>
    ) : UseCaseResponse

    class FollowedAlbumsRequest(
        val userId: String,
        val offset: Int,
        val limit: Int
    ) : UseCaseRequest
}
