/*
 * Remote source for artist screens: each of the four methods builds a cold flow that makes one
 * service call when collected and maps the reply to a Result. A reply counts as usable only when
 * isSuccess is true. It then goes through the mapper injected for that endpoint. Otherwise the
 * result is a Failure carrying the reply's message and code. Exceptions thrown by the service call
 * are not caught here, so they reach the collector.
 */
package com.dornenix.data_contentdetails_remote.source

import api.ContentService
import app.mapping.ContentDetailsListMapper
import app.mapping.ContentDetailsMapper
import app.mapping.DetailsResponseMapper
import app.mapping.SingerListMapper
import app.result.Result
import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.ArtistContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each injected mapper serves exactly one endpoint, so changing one method's output shape means
 * swapping only its mapper.
 */
internal class RemoteArtistDetailsSourceImpl(
    private val apiService: ContentService,
    private val songsMapper: ContentDetailsListMapper,
    private val latestReleaseContentMapper: ContentDetailsMapper,
    private val similarArtistsMapper: SingerListMapper,
    private val artistDetailMapper: DetailsResponseMapper
) : ArtistContentRepository {


    /**
     * Success here needs both isSuccess and a non-empty respData, so the mapper is never handed an
     * empty latest-release list.
     */
    override fun getArtistLatestRelease(request: GetArtistLatestReleaseUseCase.LatestReleaseRequest): Flow<Result<Content>> =
        flow {
            // Nothing is requested until the flow is collected, and every new collection repeats
            // the network call.
            emit(
                apiService.fetchContentPage(
                    request.contentFor.label,
                    request.contentType.label,
                    request.artistId,
                    request.userId,
                    request.offset,
                    request.limit
                )
            )
        }.map { response ->
            if (response?.isSuccess == true && !response.respData.isNullOrEmpty()) {
                Result.Success(
                    latestReleaseContentMapper.map(response)
                )
            } else {
                // A null response, or one without msg, falls back to the fixed text with a null
                // code.
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }


    /**
     * Unlike the latest-release call, a successful reply with empty respData still yields Success,
     * typically an empty list from the mapper.
     */
    override fun getArtistSongs(request: GetArtistSongsUseCase.ArtistSongsRequest): Flow<Result<List<Content>>> =
        flow {
            emit(
                apiService.fetchContentPage(
                    request.contentFor.label,
                    request.contentType.label,
                    request.artistId,
                    request.userId,
                    request.offset,
                    request.limit
                )
            )
        }.map { response ->
            if (response?.isSuccess == true) {
                Result.Success(
                    songsMapper.map(response)
                )
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * contentId and page fill the slots where the other calls pass artistId and offset, so paging
     * here is by page value.
     */
    override fun getSimilarArtists(request: GetSimilarArtistsUseCase.SimilarArtistsRequest): Flow<Result<List<Content>>> =
        flow {
            emit(
                apiService.fetchContentPage(
                    request.contentFor.label,
                    request.contentType.label,
                    request.contentId,
                    request.userId,
                    request.page,
                    request.limit
                )
            )
        }.map { response ->
            if (response?.isSuccess == true) {
                Result.Success(
                    similarArtistsMapper.map(response)
                )
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }

    /**
     * Uses the details endpoint, which takes no offset or limit, and maps the reply to a single
     * Content.
     */
    override fun getArtistDetails(request: GetArtistDetailsUseCase.ArtistDetailsRequest): Flow<Result<Content>> =
        flow {
            emit(
                apiService.fetchContentDetails(
                    request.contentFor.label,
                    request.contentType.label,
                    request.artistId,
                    request.userId
                )
            )
        }.map { response ->
            if (response?.isSuccess == true) {
                Result.Success(
                    artistDetailMapper.map(response)
                )
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
        }
}
