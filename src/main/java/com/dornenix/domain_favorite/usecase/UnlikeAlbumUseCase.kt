/*
 * Unlikes an album by handing the caller's request straight to the album source and wrapping each
 * FavoriteResponse it emits in UnlikeAlbumResponse, so callers deal only with this use case's own
 * nested request and response types.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.LikeAlbumSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.map

class UnlikeAlbumUseCase(
        configuration: UseCaseConfiguration,
        private val repo: LikeAlbumSource
) : UseCase<UnlikeAlbumUseCase.UnlikeAlbumRequest, UnlikeAlbumUseCase.UnlikeAlbumResponse>(configuration) {

    /**
     * map wraps each emitted value one-to-one, while errors and completion from the source flow
     * pass through unchanged.
     */
    override fun buildFlow(request: UnlikeAlbumRequest, refresh: Boolean) =
            repo.unlikeAlbum(request).map {UnlikeAlbumResponse(it) }

    data class UnlikeAlbumRequest(
            val userId:String ,
            val contentSize: Int ,
            val  contentId : Long ,
            val  actionType : InteractionType ,
            val  actionOn :ContentType
    ): UseCaseRequest

    data class UnlikeAlbumResponse(val unlikeAlbumResponse: FavoriteResponse) : UseCaseResponse
}
