/*
 * Adds a content item to a user's playlist by passing the request to the playlist source and
 * wrapping each result the source emits in Response.
 */
package com.dornenix.domain_mymusic.usecase

import app.playlist.model.BasicResponse
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mymusic.PlaylistSource

class AddContentToPlaylistUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: PlaylistSource
) : UseCase<AddContentToPlaylistUseCase.Request, AddContentToPlaylistUseCase.Response>(configuration = configuration) {


    override fun buildFlow(
        request: Request,
        forceRefresh: Boolean
    ): Flow<Response> {
        // The source receives the Request object itself and reads its three ids from it. Each
        // BasicResponse it emits maps to exactly one Response, in the same order.
        return repository.addContentToPlaylist(request).map { Response(it) }
    }

    data class Response(val response: BasicResponse) : UseCase.UseCaseResponse


    class Request(
        val userId :String,
        val playlistId :Long,
        val contentId :Long
    ): UseCase.UseCaseRequest
}
