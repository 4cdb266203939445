/*
 * Wraps the repository's similar-artists flow so that each emitted list comes back as a
 * SimilarArtistsResponse with liked and followed flags set for the requesting user. The request
 * goes to the repository unchanged. The like status is fetched again inside map for every
 * emission, so each list reflects the status at the time it arrives.
 */
package com.dornenix.domain_contentdetails.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import contenttype.CategoryType
import contenttype.ItemType
import app.favorite.SongLikeStatusSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.content.repository.ArtistRepository

class GetSimilarArtistsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: ArtistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetSimilarArtistsUseCase.SimilarArtistsRequest, GetSimilarArtistsUseCase.SimilarArtistsResponse>(configuration) {

    override fun buildFlow(request: SimilarArtistsRequest, param: Boolean): Flow<SimilarArtistsResponse> {
        return repo
            .getSimilarArtists(request)
            .map { artists ->
                val favorites = dormeTorRepo.getLikeStatus(request.userId)
                // Mark each artist with the user's liked and followed state
                for (content in artists) {
                    // The Content objects in the emitted list are changed in place. If
                    // getLikeStatus returns null or either id list is null, the safe call gives
                    // null and "== true" turns it into false, so the flag is cleared rather than
                    // left unchanged.
                    content.isLiked = favorites?.likedArtistIds
                        ?.contains(content.contentId) == true
                    content.isFollowed = favorites?.followedArtistIds
                        ?.contains(content.contentId) == true
                }
                SimilarArtistsResponse(artists)
            }
    }

    class SimilarArtistsRequest(
        val userId: String,
        val page: Int,
        val limit: Int,
        val contentId: Long,
        val contentFor: ItemType,
        val contentType: CategoryType
    ) : UseCaseRequest

    data class SimilarArtistsResponse(val similarArtists: List<Content>) : UseCaseResponse

}
