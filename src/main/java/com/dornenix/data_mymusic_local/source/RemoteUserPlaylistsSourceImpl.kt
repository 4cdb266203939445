/*
 * Implements the user playlist repository on top of a remote playlist service. Each method wraps
 * one service call in a cold flow that emits the raw response once, then maps it to Result.Success
 * through a mapper or to Result.Failure carrying the server message and code. The service is
 * called only when the flow is collected, and no state is kept between calls. Exceptions thrown by
 * the service are not caught here and reach the collector.
 */
package com.dornenix.data_mymusic_local.source

import app.mapper2.GenericResponseMapper
import app.mapper2.SongsListSimpleMapper
import app.mapper2.UserPlaylistsMapper
import app.mymusic.repository.UserPlaylistRepository
import app.network.content.PlaylistService
import app.playlist.model.BasicResponse
import app.result.Result
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteUserPlaylistsSourceImpl(
    private val apiService: PlaylistService,
    private val mapper: UserPlaylistsMapper,
    private val genericResponseMapper: GenericResponseMapper,
    private val playlistContentMapper: SongsListSimpleMapper,
) : UserPlaylistRepository {
    /**
     * Creates a playlist through the endpoint it shares with renamePlaylist, passing null where
     * rename passes the revision.
     */
    override fun createPlaylist(request: CreateUserPlayListsUseCase.Request): Flow<Result<BasicResponse>> =
        flow {
            // The call runs inside the flow builder, so each new collection repeats the request.
            emit(
                apiService.createOrRenameUserPlaylist(
                    request.userId,
                    request.operation.value,
                    request.title, null
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                // A non-null response counts as success unless isSuccess is explicitly false. For
                // example, isSuccess null gives Success, and isSuccess false gives Failure.
                Result.Success(genericResponseMapper.toActionResult(response))
            } else {
                // When the response or its msg is null the fixed text is used, and the code is
                // null whenever the response is null.
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Removes one content item from a playlist. Unlike the other methods, this call takes no
     * operation value.
     */
    override fun deleteContentFromPlaylist(request: DeleteContentFromPlaylistUseCase.Request): Flow<Result<BasicResponse>> =
        flow {
            emit(
                apiService.removeContentFromPlaylist(
                    request.userId,
                    request.playlistId,
                    request.contentId
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                // Uses the same success rule as createPlaylist, so isSuccess null is accepted here
                // as well.
                Result.Success(genericResponseMapper.toActionResult(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Fetches one page of the user's playlists, using the page and pageSize from the request.
     */
    override fun getUserPlaylists(request: GetUserPlayListsUseCase.PlaylistRequest): Flow<Result<List<Content>>> =
        flow {
            emit(
                apiService.getUserPlaylists(
                    request.userId,
                    request.operation.value,
                    request.page,
                    request.pageSize
                )
            )
        }.map { response ->
            // A response code of "01" counts as a failure even when data is present
            if (response?.isSuccess != false && response?.respData != null && response.respCode != "01") {
                // All three checks must pass. For example, isSuccess null with data present and
                // respCode "00" gives Success, while the same response with "01" gives Failure.
                Result.Success(mapper.toContents(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Deletes a playlist by id. Failure handling matches the other mutating methods.
     */
    override fun deletePlaylist(request: DeleteUserPlayListsUseCase.Request): Flow<Result<BasicResponse>> =
        flow {
            emit(
                apiService.deletePlaylist(
                    request.userId,
                    request.operation.value,
                    request.playlistId
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                Result.Success(genericResponseMapper.toActionResult(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Fetches one page of a playlist's songs, passing the request's since value along with paging.
     */
    override fun getPlaylistContent(request: GetUserPlayListContentUseCase.PlaylistContentRequest): Flow<Result<List<Content>>> =
        flow {
            emit(
                apiService.getPlaylistSongs(
                    request.userId,
                    request.operation.value,
                    request.since,
                    request.page,
                    request.pageSize
                )
            )
        }.map { response ->
            if (response?.isSuccess == false || response?.respData == null) {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            } else {
                // At this point respData is known to be non-null, so the mapper receives a
                // response that carries data.
                Result.Success(playlistContentMapper.toContents(response))
            }
        }

    /**
     * Shares the create endpoint and passes the request's revision where createPlaylist passes
     * null.
     */
    override fun renamePlaylist(request: RenameUserPlayListUseCase.RenameRequest): Flow<Result<BasicResponse>> =
        flow {
            emit(
                apiService.createOrRenameUserPlaylist(
                    request.userId,
                    request.operation.value,
                    request.title,
                    request.revision,
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                Result.Success(genericResponseMapper.toActionResult(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Adds one content item to a playlist. Like the remove call, it passes no operation value.
     */
    override fun addContentToPlaylist(request: AddContentToPlaylistUseCase.Request): Flow<Result<BasicResponse>> =
        flow {
            emit(
                apiService.addContentToPlaylist(
                    request.userId,
                    request.playlistId,
                    request.contentId,
                )
            )
        }.map { response ->
            if (response != null && response.isSuccess != false) {
                // Maps success the same way as the other mutating methods, treating isSuccess null
                // as success.
                Result.Success(genericResponseMapper.toActionResult(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

}
