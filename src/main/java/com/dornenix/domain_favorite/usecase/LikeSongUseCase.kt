/*
 * Handles liking a song: the request is forwarded as is to LikeSongSource, and each
 * FavoriteResponse it produces is wrapped in LikeSongResponse before it reaches the collectors of
 * the UseCase flow.
 */
package com.dornenix.domain_favorite.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import app.favorite.LikeSongSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LikeSongUseCase(
    configuration: UseCaseConfiguration,
    private val repository: LikeSongSource
) :
    UseCase<
        LikeSongUseCase.LikeSongRequest,
        LikeSongUseCase.LikeSongResponse
        >(configuration) {
    override fun buildFlow(
        request: LikeSongRequest,
        forceRefresh: Boolean,
    ): Flow<LikeSongResponse> {
        // The source takes the LikeSongRequest type itself, so adding, removing or renaming its
        // fields changes what the source receives.
        return repository.likeSong(request).map {
            LikeSongResponse(it)
        }
    }

    // Unlike the album and playlist responses, this wrapper names its wrapped value
    // favoriteResponse.
    data class LikeSongResponse(
        val favoriteResponse: FavoriteResponse
    ) : UseCaseResponse

    data class LikeSongRequest(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCaseRequest
}
