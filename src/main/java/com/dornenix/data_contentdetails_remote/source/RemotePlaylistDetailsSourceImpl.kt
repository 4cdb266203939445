/*
 * Fetches playlist details and playlist songs from a remote content service and exposes each as a
 * cold Flow of Result. Each method emits one raw service response and then maps it. A successful
 * response goes through a mapper into Result.Success, an unsuccessful one becomes Result.Failure
 * with its message and code, and a null response becomes a generic failure with no code.
 */
package com.dornenix.data_contentdetails_remote.source

import api.ContentService
import app.mapping.ContentDetailsListMapper
import app.mapping.DetailsResponseMapper
import app.result.Result
import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.PlaylistContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The service is called only when a returned flow is collected, and it is called again on every
 * new collection.
 */
class RemotePlaylistDetailsSourceImpl(
    private val apiService: ContentService,
    private val mapper: ContentDetailsListMapper,
    private val mapperDetails: DetailsResponseMapper
) : PlaylistContentRepository {
    override fun getPlaylistDetails(request: GetPlaylistDetailsUseCase.Request): Flow<Result<Content>> {
        return flow {
            emit(
                apiService.fetchPlaylistDetails(
                    request.playlistId, request.userId
                )
            )
        }.map { response ->
            response?.let {
                if (response.isSuccess) {
                    val mapped = mapperDetails.map(response)
                    Result.Success(mapped)
                } else {
                    // A missing msg falls back to the generic text, while respCode is still passed
                    // on as it is.
                    Result.Failure(response.msg ?: "Something Went Wrong", response.respCode)
                }
            } ?: Result.Failure("Something Went Wrong", null)
        }
    }


    override fun getPlaylistSongs(request: GetPlaylistSongsUseCase.Request): Flow<Result<List<Content>>> {
        return flow {
            // A cursor selects the full-track endpoint; otherwise the plain playlist content is fetched
            val response = if (request.cursor != null) {
                apiService.fetchFullTrackContent(
                    request.cursor!!,
                    request.playlistId,
                    request.userId,
                    request.offset,
                    request.limit
                )
            } else {
                apiService.fetchPlaylistContent(
                    request.playlistId,
                    request.userId,
                    request.offset,
                    request.limit
                )
            }
            // Exactly one value is emitted, so the map below yields one Result per collection.
            emit(response)
        }.map { response ->
            response?.let {
                if (it.isSuccess) {
                    // The list mapper turns the response into List<Content>, unlike
                    // getPlaylistDetails, which uses mapperDetails for a single Content.
                    val mapped = mapper.map(it)
                    Result.Success(mapped)
                } else {
                    Result.Failure(it.msg ?: "Something Went Wrong", it.respCode)
                }
            } ?: Result.Failure("Something Went Wrong", null)
        }
    }
}
