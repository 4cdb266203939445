/*
 * Streams the content of a user's playlists and marks each entry liked or not from the user's
 * like-status ids. The whole request, including since and operation, goes to the playlist source
 * unchanged. Every list the source emits triggers a new like-status lookup for the user before the
 * response is built.
 */
package com.dornenix.domain_mymusic.usecase

import app.favorite.SongLikeStatusSource
import app.model.CrudOperation
import com.raltevia.domain_common.UseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.PlaylistSource

class GetUserPlayListContentUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PlaylistSource,
    private val dormeTorRepository: SongLikeStatusSource
) : UseCase<GetUserPlayListContentUseCase.PlaylistContentRequest, GetUserPlayListContentUseCase.PlaylistContentResponse>(
    configuration
) {
    override fun buildFlow(
        request: PlaylistContentRequest,
        forceRefresh: Boolean
    ): Flow<PlaylistContentResponse> {
        val playlistContent = repository.getPlaylistContent(request)
        return playlistContent.map {
            // Stays null when the lookup returns null. A null or empty list leaves isLiked false
            // on every entry, because the contains check only runs on a non-empty list.
            var favoriteTracks: List<Long>? = null
            val response = dormeTorRepository.getLikeStatus(request.userId)
            if (response != null) {
                favoriteTracks = response.dormeTorIds
            }
            it.forEach { content ->
                content.isLiked = !(favoriteTracks.isNullOrEmpty()) && favoriteTracks.contains(content.contentId)
            }
            PlaylistContentResponse(it)
        }
    }

    class PlaylistContentRequest(
        val userId: String,
        val since: Long,
        val page: Int,
        val pageSize: Int,
        val operation: CrudOperation
    ) : UseCase.UseCaseRequest


    data class PlaylistContentResponse(
        val playlistsContent: List<Content>
    ) : UseCase.UseCaseResponse
}
