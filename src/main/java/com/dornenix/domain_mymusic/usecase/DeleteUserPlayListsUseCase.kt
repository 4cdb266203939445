/*
 * Deletes a user's playlist by forwarding the request to the playlist source and wrapping each
 * emitted BasicResponse in Response.
 */
package com.dornenix.domain_mymusic.usecase

import app.model.CrudOperation
import app.playlist.model.BasicResponse
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.PlaylistSource

class DeleteUserPlayListsUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PlaylistSource
) : UseCase<DeleteUserPlayListsUseCase.Request, DeleteUserPlayListsUseCase.Response>(configuration = configuration) {

    override fun buildFlow(
        request: Request,
        forceRefresh: Boolean
    ): Flow<Response> {

        // The playlist to delete is identified by playlistId. This class does not read the
        // CrudOperation in Request; it only reaches the source as part of the request.
        return repository.deletePlaylist(request).map { Response(it) }
    }

    data class Response(val response: BasicResponse) : UseCase.UseCaseResponse

    class Request(
        val userId :String,
        val playlistId :Long,
        val operation: CrudOperation
    ): UseCase.UseCaseRequest
}
