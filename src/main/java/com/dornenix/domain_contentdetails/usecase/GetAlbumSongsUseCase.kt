/*
 * Loads one page of an album's songs and flags each song as liked when its contentId is in the
 * user's dormeTorIds, fetching the like status once per emitted list.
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

class GetAlbumSongsUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val albumRepo: AlbumRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetAlbumSongsUseCase.GetAlbumSongsRequest, GetAlbumSongsUseCase.GetAlbumSongsResponse>(
    configuration
) {

    /**
     * API Request
     */
    class GetAlbumSongsRequest(
        val userId: String,
        val page: Int,
        val pageSize: Int,
        val albumId: Long,
        val contentFor: ItemType,
        val contentType: CategoryType
    ) : UseCase.UseCaseRequest

    /**
     * Use Case Response
     */
    data class GetAlbumSongsResponse(
        val albumSongs: List<Content>
    ) : UseCase.UseCaseResponse

    override fun buildFlow(
        request: GetAlbumSongsRequest,
        useCache: Boolean
    ): Flow<GetAlbumSongsResponse> =
        albumRepo.getAlbumSongs(request).map { albumSongs ->
            val liked = dormeTorRepo.getLikeStatus(request.userId)?.dormeTorIds
            // Each Content is changed in place, so the same instances carry the flags into the
            // response. If the status or its ids are null, every song is marked not liked. For
            // example, contentId 5 with ids [5, 9] gives true.
            albumSongs.forEach { it.isLiked = liked?.contains(it.contentId) == true }
            GetAlbumSongsResponse(albumSongs)
        }
}
