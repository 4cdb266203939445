/*
 * Loads a page of an artist's songs and marks each song the requesting user has liked. Every list
 * the repository flow emits triggers one like-status lookup for request.userId. Each song's
 * contentId is then checked against that status's dormeTorIds set. The items are flagged in place,
 * and the same list is wrapped in ArtistSongsResponse.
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

class GetArtistSongsUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: ArtistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetArtistSongsUseCase.ArtistSongsRequest, GetArtistSongsUseCase.ArtistSongsResponse>(configuration) {

    override fun buildFlow(
        request: ArtistSongsRequest,
        forceRefresh: Boolean
    ): Flow<ArtistSongsResponse> {
        return repo.getArtistSongs(request)
            .map { list ->
                val userLikedStatus = dormeTorRepo.getLikeStatus(request.userId)
                // onEach mutates each Content and returns the list itself, so no new list is
                // built. With three songs, one status lookup serves all three checks. An empty
                // list yields an empty response, and a null status or ID set leaves every song
                // unliked.
                list.onEach {
                    it.isLiked = userLikedStatus?.dormeTorIds?.contains(it.contentId) == true
                }
                ArtistSongsResponse(list)
            }
    }


    data class ArtistSongsResponse(val songList: List<Content>) : UseCaseResponse {
        override fun toString(): String = "Response(songList=$songList)"
    }

    class ArtistSongsRequest constructor(
        val userId: String,
        val offset: Int,
        val limit: Int,
        val artistId: Long,
        val contentFor: ItemType,
        val contentType: CategoryType,
    ) : UseCaseRequest
}
