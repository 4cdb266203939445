/*
 * Wraps each playlist-details emission from the repository in a response after marking whether the
 * requesting user follows and likes that content, querying the like-status source again on every
 * emission.
 */
package com.dornenix.domain_contentdetails.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.favorite.SongLikeStatusSource
import app.content.repository.PlaylistRepository

class GetPlaylistDetailsUseCase(
    configuration: UseCaseConfiguration,
    private val repo: PlaylistRepository,
    private val dormeTorRepo: SongLikeStatusSource
) : UseCase<GetPlaylistDetailsUseCase.Request, GetPlaylistDetailsUseCase.Response>(configuration) {

    override fun buildFlow(request: Request, shouldRetry: Boolean): Flow<Response> {
        return repo.getPlaylistDetails(request)
            .map {
                // A null status or null id list leaves these values null, and the checks below
                // then give false instead of throwing.
                val followedContentIds = dormeTorRepo.getLikeStatus(request.userId)?.followedPlaylistIds
                val dormeTorIds = dormeTorRepo.getLikeStatus(request.userId)?.likedPlaylistIds

                // Changes the emitted Content in place; for example, contentId 7 with followed ids
                // {7} gives isFollowed true.
                it.isFollowed = followedContentIds?.contains(it.contentId) == true
                it.isLiked = dormeTorIds?.contains(it.contentId) == true
                Response(details = it)
            }
    }

    class Request(
        val userId: String,
        val playlistId: Long,
    ): UseCaseRequest

    data class Response(val details: Content): UseCaseResponse
}
