/*
 * Wraps each song list emitted by the repository in a response after marking which songs the
 * requesting user has liked. The whole request, paging fields included, goes to the repository
 * unchanged.
 */
package com.dornenix.domain_contentdetails.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.favorite.SongLikeStatusSource
import app.content.repository.PlaylistRepository

class GetPlaylistSongsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: PlaylistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetPlaylistSongsUseCase.Request, GetPlaylistSongsUseCase.Response>(configuration) {

    override fun buildFlow(request: Request, shouldRetry: Boolean): Flow<Response> {
        return repo.getPlaylistSongs(request)
            .map {
                // Fetched once per emitted list, not once per song; a null status or null id set
                // leaves every song unliked.
                val dormeTorIds = dormeTorRepo.getLikeStatus(request.userId)?.dormeTorIds
                it.forEach {
                    // Changes each Content in place; for example, ids {3, 9} with songs 3 and 4
                    // mark only song 3, and an empty list gives an empty response.
                    it.isLiked = dormeTorIds?.contains(it.contentId) == true
                }
                Response(playlistSongs = it)
            }
    }

    class Request(
        val userId: String,
        val offset: Int,
        val limit:Int,
        val cursor: Long?,
        val playlistId:Long
    ): UseCaseRequest

    data class Response(val playlistSongs: List<Content>): UseCaseResponse
}
