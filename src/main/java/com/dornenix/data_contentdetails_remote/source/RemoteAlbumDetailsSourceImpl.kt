/*
 * Fetches album details and one page of album songs from the remote content service and wraps each
 * response in a Result. In both methods a cold flow calls the service when collected, emits the
 * single response, and a map step converts it with the matching mapper. No state is shared between
 * calls.
 */
package com.dornenix.data_contentdetails_remote.source

import app.mapping.ContentDetailsListMapper
import app.mapping.DetailsResponseMapper
import app.result.Result
import api.ContentService
import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase.GetAlbumDetailsRequest
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase.GetAlbumSongsRequest
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.AlbumContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteAlbumDetailsSourceImpl(
    private val apiService: ContentService,
    private val mapper: ContentDetailsListMapper,
    private val mapperDetails: DetailsResponseMapper
) : AlbumContentRepository {

    /**
     * Each collection repeats the request, since the service call sits inside the flow builder.
     */
    override fun getAlbumDetails(request: GetAlbumDetailsRequest): Flow<Result<Content>> =
        flow {
            emit(
                apiService.fetchContentDetails(
                    request.contentFor.label,
                    request.contentType.label,
                    request.albumId,
                    request.userId
                )
            )
        }.map { response ->
            when (response?.isSuccess) {
                // Only an explicit true succeeds; a null response or a null or false flag falls to
                // else, giving the server message or the fallback text, with a code that may be
                // null.
                true -> Result.Success(mapperDetails.map(response))
                else -> Result.Failure(
                    response?.msg ?: "Something Went Wrong",
                    response?.respCode
                )
            }

        }

    override fun getAlbumSongs(request: GetAlbumSongsRequest): Flow<Result<List<Content>>> =
        flow {
            emit(
                apiService.fetchContentPage(
                    request.contentFor.label,
                    request.contentType.label,
                    request.albumId,
                    request.userId,
                    request.page,
                    request.pageSize
                )
            )
        }.map { response ->
            when (response?.isSuccess) {
                // Page and pageSize are passed as given, so the list holds only that page's songs.
                true -> Result.Success(mapper.map(response))
                else -> Result.Failure(
                    response?.msg ?: "Something Went Wrong",
                    response?.respCode
                )
            }

        }
}
