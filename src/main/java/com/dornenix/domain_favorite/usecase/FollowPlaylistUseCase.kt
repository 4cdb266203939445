/*
 * Builds a flow for following a playlist. FollowPlaylistRequest has the same five fields as the
 * artist request, and buildFlow passes it whole to FollowPlaylistSource. Each FavoriteResponse
 * that comes back is wrapped in a FollowPlaylistResponse for the caller.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.FollowPlaylistSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class FollowPlaylistUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: FollowPlaylistSource
) : UseCase<FollowPlaylistUseCase.FollowPlaylistRequest, FollowPlaylistUseCase.FollowPlaylistResponse>(configuration) {

    public data class FollowPlaylistRequest(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCaseRequest

    public data class FollowPlaylistResponse(val followPlaylistResponse: FavoriteResponse) :
        UseCaseResponse

    override fun buildFlow(
        request: FollowPlaylistRequest,
        consumeCache: Boolean
    ): Flow<FollowPlaylistResponse> {
        // This step adds no filtering and no caching. An empty source flow gives an empty result,
        // and a source exception reaches the collector unchanged.
        return repo.followPlaylist(request).map {
            FollowPlaylistResponse(it)
        }
    }
}
