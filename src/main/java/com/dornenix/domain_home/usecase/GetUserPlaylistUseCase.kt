/*
 * Fetches a user's playlists through the home repository as a use case: the PlaylistRequest
 * carrying the user id goes straight to repo.getUserPlaylist, and each emitted list of Content is
 * wrapped in a PlaylistResponse under the field homeContent.
 */
package com.dornenix.domain_home.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import home.HomeRepository

class GetUserPlaylistUseCase(
    configuration: UseCaseConfiguration,
    private val repo: HomeRepository
) : UseCase<GetUserPlaylistUseCase.PlaylistRequest, GetUserPlaylistUseCase.PlaylistResponse>(configuration) {

    data class PlaylistRequest(val userId: String) : UseCaseRequest

    data class PlaylistResponse(val homeContent: List<Content>) : UseCaseResponse

    override fun buildFlow(
        request: PlaylistRequest,
        forceRefresh: Boolean
    ): Flow<PlaylistResponse> {
        // The forceRefresh argument is not passed on, and each emission maps to exactly one
        // response.
        return repo.getUserPlaylist(request).map { categories ->
            PlaylistResponse(categories)
        }
    }

}
