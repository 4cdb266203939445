/*
 * Sends follow and unfollow changes for a user's artists to the repository in one request and
 * reports the repository's string result.
 */
package com.raltevia.domain_choose_artists.usecases

import app.artists.ArtistRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LikeArtistsUseCase(configuration: UseCaseConfiguration, private val repo: ArtistRepository) : UseCase<LikeArtistsUseCase.LikeArtistsRequest, LikeArtistsUseCase.LikeArtistsResponse>(configuration) {

    override fun buildFlow(request: LikeArtistsRequest, refresh: Boolean): Flow<LikeArtistsResponse> {
        // Both id lists go to the repository together inside the request, and each string the
        // repository flow emits becomes one LikeArtistsResponse.
        return repo.likeArtist(request).map {
            LikeArtistsResponse(it)
        }
    }

    data class LikeArtistsRequest(val userId: String, val followedArtistsIds: List<Int>, val unFollowedArtistsIds: List<Int>) : UseCaseRequest
    class LikeArtistsResponse(val result:String) : UseCaseResponse
}
