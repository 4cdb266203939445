/*
 * Maps each list of followed artists from the followed-artists source into a Response, setting
 * every artist's isFollowed from the followed artist ids in the user's like status. Only the
 * follow flag is set here; isLiked keeps whatever the source gave it.
 */
package com.dornenix.domain_mymusic.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.favorite.SongLikeStatusSource
import mymusic.FollowedArtistsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFollowedArtistsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: FollowedArtistsSource,
    private val dormeTorRepository: SongLikeStatusSource
) : UseCase<GetFollowedArtistsUseCase.FollowedArtistsRequest, GetFollowedArtistsUseCase.Response>(
    configuration
) {
    override fun buildFlow(
        request: FollowedArtistsRequest,
        refresh: Boolean
    ): Flow<Response> = repo.getFollowedArtists(request).map {
        val followInfo = dormeTorRepository.getLikeStatus(request.userId)

        // If the status or its id list is null, every artist in the list is marked as not
        // followed.
        val followedArtistIds = followInfo?.followedArtistIds

        it.forEach { artist ->
            artist.isFollowed = followedArtistIds?.contains(artist.contentId) == true
        }

        Response(
            followedArtists = it
        )
    }


    data class Response(
        val followedArtists: List<Content>
    ) : UseCaseResponse

    class FollowedArtistsRequest(
        val userId: String,
        val offset: Int,
        val limit: Int
    ) : UseCaseRequest

}
