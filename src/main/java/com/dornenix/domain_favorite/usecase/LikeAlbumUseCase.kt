/*
 * Turns a like-album request into a flow of results by handing the request to LikeAlbumSource and
 * wrapping every FavoriteResponse it emits in LikeAlbumResponse, the response type the UseCase
 * base class is parameterized with.
 */
package com.dornenix.domain_favorite.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import app.favorite.LikeAlbumSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LikeAlbumUseCase(
    configuration: UseCaseConfiguration,
    private val repository: LikeAlbumSource
) :
    UseCase<LikeAlbumUseCase.LikeAlbumRequest, LikeAlbumUseCase.LikeAlbumResponse>(configuration) {
    override fun buildFlow(
        request: LikeAlbumRequest,
        forceRefresh: Boolean,
    ): Flow<LikeAlbumResponse> {
        // The request goes to the source unchanged, with no checks here; map is lazy, so no source
        // work starts until the returned flow is collected, and any error the source raises passes
        // through to the collector.
        return repository.likeAlbum(request).map {
            LikeAlbumResponse(it)
        }
    }

    data class LikeAlbumResponse(
        val likeAlbumResponse: FavoriteResponse
    ) : UseCaseResponse

    data class LikeAlbumRequest(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCaseRequest
}
