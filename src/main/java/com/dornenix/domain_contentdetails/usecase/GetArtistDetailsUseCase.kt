/*
 * Loads an artist's details from the artist repository and marks whether the requesting user
 * follows that artist. For each value the repository flow emits, the like status for
 * request.userId is looked up again. The Content is then flagged in place and wrapped in
 * ArtistDetailsResponse. Only the status lookup uses userId; the whole request object goes to the
 * repository.
 */
package com.dornenix.domain_contentdetails.usecase

import app.content.repository.ArtistRepository
import app.favorite.SongLikeStatusSource
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import contenttype.CategoryType
import contenttype.ItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetArtistDetailsUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: ArtistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetArtistDetailsUseCase.ArtistDetailsRequest, GetArtistDetailsUseCase.ArtistDetailsResponse>(configuration) {
    override fun buildFlow(
        request: ArtistDetailsRequest,
        forceRefresh: Boolean
    ): Flow<ArtistDetailsResponse> {
        return repo.getArtistDetails(request).map { content ->
            val favorite = dormeTorRepo.getLikeStatus(request.userId)
            // A missing status or a missing followed-artist set gives false, because comparing the
            // nullable result with true turns null into false.
            content.isFollowed = favorite?.followedArtistIds?.contains(content.contentId) == true
            ArtistDetailsResponse(content)
        }
    }

    data class ArtistDetailsResponse(
        val details: Content
    ) : UseCaseResponse {
        override fun toString(): String = "Response(details=$details)"
    }

    class ArtistDetailsRequest(
        val userId: String,
        val artistId: Long,
        val contentFor: ItemType,
        val contentType: CategoryType,
    ) : UseCaseRequest
}
