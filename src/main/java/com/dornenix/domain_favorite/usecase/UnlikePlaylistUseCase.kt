/*
 * Unlikes a playlist the same way: the request goes unchanged to the playlist source, and every
 * FavoriteResponse that source emits comes back wrapped in UnlikePlaylistResponse, keeping callers
 * on this use case's nested types.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.LikePlaylistSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.map

class UnlikePlaylistUseCase(
        configuration: UseCaseConfiguration,
        private val repo: LikePlaylistSource
) : UseCase<UnlikePlaylistUseCase.UnlikePlaylistRequest, UnlikePlaylistUseCase.UnlikePlaylistResponse>(configuration) {

    /**
     * The return type is inferred as a Flow of UnlikePlaylistResponse, with one element per source
     * emission.
     */
    override fun buildFlow(request: UnlikePlaylistRequest, refresh: Boolean) =
            repo.unlikePlaylist(request).map {UnlikePlaylistResponse(it) }

    /**
     * Carries the same five fields as the album and song requests.
     */
    data class UnlikePlaylistRequest(
            val userId:String ,
            val contentSize: Int ,
            val  contentId : Long ,
            val  actionType : InteractionType ,
            val  actionOn : ContentType
    ): UseCaseRequest

    data class UnlikePlaylistResponse(val unlikePlaylistResponse: FavoriteResponse) : UseCaseResponse
}
