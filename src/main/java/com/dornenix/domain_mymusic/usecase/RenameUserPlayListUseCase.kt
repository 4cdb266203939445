/*
 * Wraps a playlist rename as a use case. The request goes unchanged to
 * PlaylistSource.renamePlaylist, and each BasicResponse the source emits is wrapped in a
 * RenameResponse. The refresh flag is ignored.
 */
package com.dornenix.domain_mymusic.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.model.CrudOperation
import mymusic.PlaylistSource
import app.playlist.model.BasicResponse

class RenameUserPlayListUseCase(
    configuration: UseCaseConfiguration,
    private val repo: PlaylistSource
) : UseCase<RenameUserPlayListUseCase.RenameRequest, RenameUserPlayListUseCase.RenameResponse>(configuration) {

    override fun buildFlow(request: RenameRequest, refresh: Boolean): Flow<RenameResponse> =
        repo.renamePlaylist(request).map { RenameResponse(it) }

    /**
     * Unlike the playlist query request, every field here is non-null. Revision travels with title
     * and userId to the source as is.
     */
    class RenameRequest constructor(
        val userId: String,
        val title: String,
        val revision: Long,
        val operation: CrudOperation
    ) : UseCaseRequest

    data class RenameResponse constructor(
        val response: BasicResponse
    ) : UseCaseResponse
}
