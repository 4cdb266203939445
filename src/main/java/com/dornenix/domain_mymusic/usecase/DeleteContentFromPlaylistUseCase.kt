/*
 * Removes one content item from a user's playlist through the playlist source and turns each
 * emitted BasicResponse into this use case's Response.
 */
package com.dornenix.domain_mymusic.usecase

import app.playlist.model.BasicResponse
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.PlaylistSource

class DeleteContentFromPlaylistUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PlaylistSource
) : UseCase<DeleteContentFromPlaylistUseCase.Request, DeleteContentFromPlaylistUseCase.Response>(configuration = configuration) {

    override fun buildFlow(
        request: Request,
        forceRefresh: Boolean
    ): Flow<Response> {

        // Each emission from the source is wrapped as it arrives, so the Responses match the
        // source's flow in number and order.
        return repository.deleteContentFromPlaylist(request).map { Response(it) }
    }

    data class Response(val response: BasicResponse) : UseCase.UseCaseResponse



    class Request(
        val userId :String,
        val playlistId :Long,
        val contentId :Long
    ): UseCase.UseCaseRequest
}
