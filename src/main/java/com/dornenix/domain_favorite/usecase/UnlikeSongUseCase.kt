/*
 * Unlikes a song: the request is passed as-is to the song source, and each FavoriteResponse it
 * emits is wrapped in UnlikeSongResponse before it reaches the caller.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.LikeSongSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.map

class UnlikeSongUseCase(
        configuration: UseCaseConfiguration,
        private val repo: LikeSongSource
) : UseCase<UnlikeSongUseCase.UnlikeSongRequest, UnlikeSongUseCase.UnlikeSongResponse>(configuration) {

    /**
     * Nothing here checks the request fields, so whatever the caller sets reaches the source
     * unchanged.
     */
    override fun buildFlow(request: UnlikeSongRequest, refresh: Boolean) =
            repo.unlikeSong(request).map {UnlikeSongResponse(it) }

    data class UnlikeSongRequest(
            val userId:String ,
            val contentSize: Int ,
            val  contentId : Long ,
            val  actionType : InteractionType ,
            val  actionOn : ContentType
    ): UseCaseRequest
    /**
     * Unlike the album and playlist responses, the wrapped value here is named favoriteResponse.
     */
    data class UnlikeSongResponse(val favoriteResponse: FavoriteResponse) : UseCaseResponse
}
