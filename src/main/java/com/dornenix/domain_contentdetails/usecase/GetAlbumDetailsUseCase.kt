/*
 * Loads album details from the album repository and marks each emitted Content as followed or
 * liked by the requesting user. The user's like status is looked up again on every emission, and
 * the Content is changed in place before it is wrapped in the response.
 */
package com.dornenix.domain_contentdetails.usecase

import app.content.repository.AlbumRepository
import app.favorite.SongLikeStatusSource
import com.raltevia.domain_common.UseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import contenttype.CategoryType
import contenttype.ItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAlbumDetailsUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val albumRepo: AlbumRepository,
    private val dormeTorRepo: SongLikeStatusSource
) :
    UseCase<GetAlbumDetailsUseCase.GetAlbumDetailsRequest, GetAlbumDetailsUseCase.GetAlbumDetailsResponse>(
        configuration
    ) {

    /**
     * API Request
     */
    class GetAlbumDetailsRequest(
        val userId: String, val albumId: Long, val contentFor: ItemType, val contentType: CategoryType
    ) : UseCase.UseCaseRequest

    /**
     * Use Case Response
     */
    data class GetAlbumDetailsResponse(
        val details: Content
    ) : UseCase.UseCaseResponse

    override fun buildFlow(
        request: GetAlbumDetailsRequest, useCache: Boolean
    ): Flow<GetAlbumDetailsResponse> {

        return albumRepo.getAlbumDetails(request).map {
            // A null like status or a null id set leaves followed null; the == true checks below
            // turn that into false, so a missing record reads as not followed and not liked.
            val followed = dormeTorRepo.getLikeStatus(request.userId)?.followedAlbumIds
            val liked = dormeTorRepo.getLikeStatus(request.userId)?.likedAlbumIds
            it.isFollowed = followed?.contains(it.contentId) == true
            it.isLiked = liked?.contains(it.contentId) == true
            GetAlbumDetailsResponse(it)
        }
    }
}
