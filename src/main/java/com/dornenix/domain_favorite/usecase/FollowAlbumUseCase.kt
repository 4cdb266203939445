/*
 * Wraps FollowAlbumSource.followAlbum as a use case: buildFlow hands the request to the source
 * unchanged and maps each FavoriteResponse the source emits into one FollowAlbumResponse.
 * forceRefresh has no effect, so each call depends only on what the source returns.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.FollowAlbumSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FollowAlbumUseCase(
    configuration: UseCaseConfiguration,
    private val repo: FollowAlbumSource
) : UseCase<FollowAlbumUseCase.FollowAlbumRequest, FollowAlbumUseCase.FollowAlbumResponse>(configuration){

    override fun buildFlow(request: FollowAlbumRequest, forceRefresh: Boolean): Flow<FollowAlbumResponse> {
        return repo.followAlbum(request).map { FollowAlbumResponse(it) }
    }

    /**
     * As a data class it compares by all five fields, so two requests with the same user, size,
     * content id, actionType and actionOn are equal.
     */
    data class FollowAlbumRequest(val userId: String, val contentSize: Int, val contentId: Long,
                                  val actionType: InteractionType, val actionOn: ContentType) : UseCaseRequest

    data class FollowAlbumResponse(val followAlbumResponse: FavoriteResponse) : UseCaseResponse
}
