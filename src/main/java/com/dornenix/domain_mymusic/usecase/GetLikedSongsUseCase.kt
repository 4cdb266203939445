/*
 * Streams a user's liked songs and sets each item's liked flag from the user's like-status list.
 * buildFlow maps every list that the liked-songs source emits, and it fetches the like status
 * again for each emission, so the flags match the status at the time that list arrives.
 */
package com.dornenix.domain_mymusic.usecase

import app.favorite.SongLikeStatusSource
import app.model.LibraryCategory
import com.raltevia.domain_common.UseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.LikedSongsSource

class GetLikedSongsUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: LikedSongsSource,
    private val dormeTorRepository: SongLikeStatusSource
) : UseCase<GetLikedSongsUseCase.LikedSongsRequest, GetLikedSongsUseCase.LikedSongsResponse>(
    configuration
) {
    override fun buildFlow(
        request: LikedSongsRequest,
        forceRefresh: Boolean
    ): Flow<LikedSongsResponse> {
        val likedSongs = repository.getLikedSongs(request)
        return likedSongs.map {
            // When the lookup returns null or its id list is empty, every item is marked not
            // liked. For example, with ids [5, 9], contentId 9 is marked liked and contentId 3 is
            // not.
            var favoriteTracks: List<Long>? = null
            val response = dormeTorRepository.getLikeStatus(request.userId)
            if (response != null) {
                favoriteTracks = response.dormeTorIds
            }
            it.forEach { content ->
                content.isLiked = !(favoriteTracks.isNullOrEmpty()) && favoriteTracks.contains(content.contentId)
            }
            LikedSongsResponse(it)
        }
    }

    class LikedSongsRequest(
        val userId: String,
        val page: Int,
        val pageSize: Int,
        val sectionType: LibraryCategory
    ) : UseCase.UseCaseRequest


    data class LikedSongsResponse(
        val likedSongs: List<Content>
    ) : UseCase.UseCaseResponse
}
