/*
 * Streams a user's recently played items and marks each with whether the user has liked it. Each
 * list from the recently-played source passes through buildFlow's map. The map looks up the user's
 * like status by request.userId, sets isLiked on the items in place, and then wraps that same list
 * in the response.
 */
package com.dornenix.domain_mymusic.usecase

import app.favorite.SongLikeStatusSource
import app.model.LibraryCategory
import com.raltevia.domain_common.UseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.RecentlyPlayedSource

class GetRecentlyPlayedUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: RecentlyPlayedSource,
    private val dormeTorRepository: SongLikeStatusSource
) : UseCase<GetRecentlyPlayedUseCase.RecentlyPlayedRequest, GetRecentlyPlayedUseCase.RecentlyPlayedResponse>(
    configuration
) {
    override fun buildFlow(
        request: RecentlyPlayedRequest,
        forceRefresh: Boolean
    ): Flow<RecentlyPlayedResponse> {
        val recentlyPlayed = repository.getRecentlyPlayed(request)
        return recentlyPlayed.map {
            var favoriteTracks: List<Long>? = null
            val response = dormeTorRepository.getLikeStatus(request.userId)
            if (response != null) {
                favoriteTracks = response.dormeTorIds
            }
            // Writes onto the Content objects of the emitted list, so anything else holding those
            // objects sees the new flag. An item counts as liked only if its contentId is in the
            // id list.
            it.forEach { content ->
                content.isLiked = !(favoriteTracks.isNullOrEmpty()) && favoriteTracks.contains(content.contentId)
            }
            RecentlyPlayedResponse(it)
        }
    }

    class RecentlyPlayedRequest(
        val userId: String,
        val page: Int,
        val pageSize: Int,
        val sectionType: LibraryCategory
    ) : UseCase.UseCaseRequest


    data class RecentlyPlayedResponse(
        val recentlyPlayed: List<Content>
    ) : UseCase.UseCaseResponse
}
