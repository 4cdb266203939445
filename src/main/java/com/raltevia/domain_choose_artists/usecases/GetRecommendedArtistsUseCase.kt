/*
 * Turns the repository's recommended-artists flow into a use case. Unlike the followed query, the
 * request carries no user id, only a start index and a fetch size, which the repository receives
 * unchanged.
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

class GetRecommendedArtistsUseCase(configuration: UseCaseConfiguration, private val repo: ArtistRepository) : UseCase<GetRecommendedArtistsUseCase.RecommendedArtistsRequest, GetRecommendedArtistsUseCase.RecommendedArtistsResponse>(configuration) {

    override fun buildFlow(request: RecommendedArtistsRequest, refresh: Boolean): Flow<RecommendedArtistsResponse> {
        // Each emitted list, empty or not, is wrapped as it is in one RecommendedArtistsResponse.
        return repo.getRecommendedArtists(request).map { RecommendedArtistsResponse(it) }
    }

    data class RecommendedArtistsRequest(val startIndex: Int, val fetchSize:Int) : UseCaseRequest
    class RecommendedArtistsResponse(val artists: List<Artist>) : UseCaseResponse

}
