/*
 * Creates a playlist for a user by handing the request to the playlist source and wrapping each
 * emitted BasicResponse in Response.
 */
package com.dornenix.domain_mymusic.usecase

import app.model.CrudOperation
import app.playlist.model.BasicResponse
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.PlaylistSource

class CreateUserPlayListsUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PlaylistSource
) : UseCase<CreateUserPlayListsUseCase.Request, CreateUserPlayListsUseCase.Response>(configuration = configuration) {


    override fun buildFlow(
        request: Request,
        forceRefresh: Boolean
    ): Flow<Response> {
        // The whole Request, including its CrudOperation value, goes to the source unchanged. This
        // class does not check title or userId before the call, so any validation happens outside
        // it.
        return repository.createPlaylist(request).map { Response(it) }
    }


    data class Response(val response : BasicResponse) : UseCase.UseCaseResponse

    class Request(
        val userId : String,
        val title : String,
        val operation: CrudOperation
    ): UseCase.UseCaseRequest
}
