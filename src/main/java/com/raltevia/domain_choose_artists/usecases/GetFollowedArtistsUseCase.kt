/*
 * Exposes a user's followed artists through the use case base class. It passes the request, with
 * its user id and paging values, to the repository and wraps each emitted artist list in a
 * response.
 */
package com.raltevia.domain_choose_artists.usecases

import app.calbelia.Artist
import app.artists.ArtistRepository
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFollowedArtistsUseCase(configuration: UseCaseConfiguration, private val repo: ArtistRepository) : UseCase<GetFollowedArtistsUseCase.FollowedArtistsRequest, GetFollowedArtistsUseCase.FollowedArtistsResponse2>(configuration) {

    override fun buildFlow(request: FollowedArtistsRequest, refresh: Boolean): Flow<FollowedArtistsResponse2> {
        // The mapping is one to one: every list the repository emits produces exactly one
        // FollowedArtistsResponse2, so repeated emissions reach the caller as repeated responses.
        return  repo.getFollowedArtists(request).map { FollowedArtistsResponse2(it) }
    }
    data class FollowedArtistsRequest(val userId:String,val startIndex: Int, val fetchSize:Int) : UseCaseRequest
    class FollowedArtistsResponse2(val artists: List<Artist>) : UseCaseResponse

}
