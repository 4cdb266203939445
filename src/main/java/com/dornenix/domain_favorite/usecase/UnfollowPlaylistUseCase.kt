/*
 * Unfollows a playlist: the request goes to a FollowPlaylistSource, and each FavoriteResponse it
 * emits is wrapped in a Response for the UseCase base class.
 */
package com.dornenix.domain_favorite.usecase

import app.favorite.FollowPlaylistSource
import app.favorites.FavoriteResponse
import app.interaction.model.ContentType
import app.interaction.model.InteractionType
import com.raltevia.domain_common.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UnfollowPlaylistUseCase(
    configuration: UseCase.UseCaseConfiguration,
    private val repository: FollowPlaylistSource
) :
    UseCase<UnfollowPlaylistUseCase.Request, UnfollowPlaylistUseCase.Response>(configuration) {

    /**
     * The request is passed to the source as it is; nothing here checks or changes its fields.
     */
    data class Request(
        val userId: String,
        val contentSize: Int,
        val contentId: Long,
        val actionType: InteractionType,
        val actionOn: ContentType
    ) : UseCase.UseCaseRequest

    data class Response(val unfollowPlaylistResponse: FavoriteResponse) : UseCase.UseCaseResponse

    override fun buildFlow(request: Request, forceRefresh: Boolean): Flow<Response> {
        // Each emitted FavoriteResponse becomes exactly one Response, and the mapping runs only
        // while the returned flow is collected.
        return repository.unfollowPlaylist(request).map { Response(it) }
    }
}
