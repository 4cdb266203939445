/*
 * Fetches an artist's latest release and sets its liked and followed flags for the requesting user
 * before wrapping it in LatestReleaseResponse. For each emission of the repository flow, the like
 * status for request.userId is looked up again, so each emitted release is checked against the
 * status read at that moment. The release's contentId is matched against album ID sets, not artist
 * ones.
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

class GetArtistLatestReleaseUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: ArtistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetArtistLatestReleaseUseCase.LatestReleaseRequest, GetArtistLatestReleaseUseCase.LatestReleaseResponse>(configuration) {
    override fun buildFlow(
        request: LatestReleaseRequest,
        forceRefresh: Boolean
    ): Flow<LatestReleaseResponse> {
        return repo.getArtistLatestRelease(request).map { content ->
            val favorite = dormeTorRepo.getLikeStatus(request.userId)
            // Liked and followed are decided separately, so an ID in likedAlbumIds but not in
            // followedAlbumIds gives isLiked true and isFollowed false. A null status leaves both
            // false.
            content.isLiked = favorite?.likedAlbumIds?.contains(content.contentId) == true
            content.isFollowed = favorite?.followedAlbumIds?.contains(content.contentId) == true
            LatestReleaseResponse(content)
        }
    }

    data class LatestReleaseResponse(
        val latestRelease: Content
    ): UseCaseResponse {
        override fun toString(): String = "Response(latestRelease=$latestRelease)"
    }

    class LatestReleaseRequest constructor(
        val userId: String,
        val offset: Int,
        val limit: Int,
        val artistId: Long,
        val contentFor: ItemType,
        val contentType: CategoryType,
    ) : UseCaseRequest
}
