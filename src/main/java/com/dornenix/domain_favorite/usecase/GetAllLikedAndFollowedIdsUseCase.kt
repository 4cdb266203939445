/*
 * Looks up, for one user id, the liked-and-followed-ids data as a flow. The request holds only the
 * user id, and buildFlow passes it whole to LikedAndFollowedIdsSource. Each FavoriteResponse the
 * source emits is wrapped in a GetAllLikedAndFollowedIdsResponse.
 */
package com.dornenix.domain_favorite.usecase

import app.favorites.FavoriteResponse
import app.favorite.LikedAndFollowedIdsSource
import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class GetAllLikedAndFollowedIdsUseCase constructor(
    configuration: UseCaseConfiguration,
    private val repo: LikedAndFollowedIdsSource
) : UseCase<GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsRequest, GetAllLikedAndFollowedIdsUseCase.GetAllLikedAndFollowedIdsResponse>(configuration) {

    public data class GetAllLikedAndFollowedIdsRequest(
        val userId: String
    ) : UseCaseRequest

    public data class GetAllLikedAndFollowedIdsResponse(val favoriteResponse: FavoriteResponse) :
        UseCaseResponse

    override fun buildFlow(
        request: GetAllLikedAndFollowedIdsRequest,
        consumeCache: Boolean
    ): Flow<GetAllLikedAndFollowedIdsResponse> {
        // The wrapping is one-to-one and keeps emission order. If the source completes without
        // emitting, the use case emits nothing, and a failure in the source propagates to the
        // collector as is.
        return repo.getAllLikedAndFollowedIds(request).map {
            GetAllLikedAndFollowedIdsResponse(it)
        }
    }
}
