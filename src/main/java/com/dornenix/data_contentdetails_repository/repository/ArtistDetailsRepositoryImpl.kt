/*
 * Serves artist details, the latest release, similar artists and songs from the remote artist
 * source through mapResult. Only getArtistSongs keeps state: it merges each page of songs into
 * cachedSongs and re-emits the whole gathered list whenever the remote flow or the getDormeTor
 * flow for the request's user emits.
 */
package com.dornenix.data_contentdetails_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.ArtistContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import app.content.repository.ArtistRepository

class ArtistDetailsRepositoryImpl(
    remoteContentSource: ArtistContentRepository,
    localLikeContentSource: LocalLikeContentSource
) : ArtistRepository {
    private val remoteSource = remoteContentSource
    private val localLikeSource = localLikeContentSource
    /**
     * Shared by every collection of getArtistSongs on this instance and never cleared, so songs
     * from each request made through this instance build up together.
     */
    private val cachedSongs = mutableListOf<Content>()

    override fun getArtistLatestRelease(request: GetArtistLatestReleaseUseCase.LatestReleaseRequest): Flow<Content> {
        return remoteSource.getArtistLatestRelease(request).mapResult()
    }

    override fun getArtistSongs(request: GetArtistSongsUseCase.ArtistSongsRequest): Flow<List<Content>> {
        return remoteSource.getArtistSongs(request).mapResult()
            .combine(localLikeSource.getDormeTor(request.userId)) { songs, likedIds ->
                if (!cachedSongs.containsAll(songs)) {
                    cachedSongs.addAll(songs.filterNot { it in cachedSongs })
                }

                cachedSongs.map { song ->
                    song.copy()
                }
            }
    }

    override fun getSimilarArtists(request: GetSimilarArtistsUseCase.SimilarArtistsRequest): Flow<List<Content>> {
        return remoteSource.getSimilarArtists(request).mapResult()
    }

    override fun getArtistDetails(request: GetArtistDetailsUseCase.ArtistDetailsRequest): Flow<Content> {
        return remoteSource.getArtistDetails(request).mapResult()
    }
}
