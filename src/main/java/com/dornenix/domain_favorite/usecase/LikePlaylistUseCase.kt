/*
 * Handles liking a playlist: LikePlaylistSource receives the whole request, and each
 * FavoriteResponse it emits comes back wrapped in LikePlaylistResponse through the flow built for
 * the UseCase base class.
 */
package com.dornenix.domain_favorite.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import app.favorite.LikePlaylistSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LikePlaylistUseCase(
    configuration: UseCaseConfiguration,
    private val repository: LikePlaylistSource
) :
    UseCase<
        LikePlaylistUseCase.LikePlaylistRequest,
        LikePlaylistUseCase.LikePlaylistResponse
        >(configuration) {
    override fun buildFlow(
        request: LikePlaylistRequest,
        forceRefresh: Boolean,
    ): Flow<LikePlaylistResponse> {
        // Emits one wrapped response per upstream value, in the same order, so a source flow that
        // emits nothing yields an empty result.
        return repository.likePlaylist(request).map {
            LikePlaylistResponse(it)
        }
    }

    data class LikePlaylistResponse(
        val likePlaylistResponse: FavoriteResponse
    ) : UseCaseResponse

    // These fields have no defaults and no validation here, so callers must supply all five values
    // themselves.
    data class LikePlaylistRequest(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCaseRequest
}
