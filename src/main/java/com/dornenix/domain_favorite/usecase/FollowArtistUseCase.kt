/*
 * Turns a follow-artist request into a flow of results. The request carries the user, content id
 * and size, interaction type and target content type. buildFlow hands the request unchanged to the
 * FollowArtistSource and wraps every FavoriteResponse it emits in a FollowArtistResponse.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.FollowArtistSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class FollowArtistUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: FollowArtistSource
) : UseCase<FollowArtistUseCase.FollowArtistRequest, FollowArtistUseCase.FollowArtistResponse>(configuration) {

    public data class FollowArtistRequest(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCaseRequest

    public data class FollowArtistResponse(val followArtistResponse: FavoriteResponse) :
        UseCaseResponse

    override fun buildFlow(
        request: FollowArtistRequest,
        consumeCache: Boolean
    ): Flow<FollowArtistResponse> {
        // map is lazy and one-to-one: the source flow runs only once a collector subscribes, and
        // each emitted FavoriteResponse yields exactly one wrapper, in the same order.
        return repo.followArtist(request).map {
            FollowArtistResponse(it)
        }
    }
}
