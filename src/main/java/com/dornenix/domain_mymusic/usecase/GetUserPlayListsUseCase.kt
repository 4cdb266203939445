/*
 * Wraps the playlist source's user-playlist query as a use case. The request goes unchanged to
 * PlaylistSource.getUserPlaylists, and each list the source emits is wrapped in a
 * PlaylistResponse. The refresh flag is not consulted here.
 */
package com.dornenix.domain_mymusic.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.model.CrudOperation
import mymusic.PlaylistSource

class GetUserPlayListsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: PlaylistSource
) : UseCase<GetUserPlayListsUseCase.PlaylistRequest, GetUserPlayListsUseCase.PlaylistResponse>(configuration) {

    override fun buildFlow(request: PlaylistRequest, refresh: Boolean): Flow<PlaylistResponse> =
        repo.getUserPlaylists(request).map { PlaylistResponse(it) }

    /**
     * userId is nullable. The whole request is passed to the source, so PlaylistSource decides how
     * a null id, page, pageSize and operation are read.
     */
    class PlaylistRequest constructor(
        val userId: String?,
        val page: Int,
        val pageSize: Int,
        val operation: CrudOperation
    ) : UseCaseRequest

    data class PlaylistResponse constructor(
        val playlist: List<Content>,
    ) : UseCaseResponse
}
