/*
 * Serves album details and songs from the remote album source, each passed through mapResult. Song
 * pages are gathered into cachedSongs, a list that every collection of getAlbumSongs on this
 * instance shares and changes.
 */
package com.dornenix.data_contentdetails_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.AlbumContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import app.content.repository.AlbumRepository

class AlbumDetailsRepositoryImpl(
    remoteContentSource: AlbumContentRepository,
    localLikeContentSource: LocalLikeContentSource
) : AlbumRepository {

    private val remoteSource = remoteContentSource
    private val localLikeSource = localLikeContentSource

    private val cachedSongs = mutableListOf<Content>()

    override fun getAlbumDetails(request: GetAlbumDetailsUseCase.GetAlbumDetailsRequest): Flow<Content> {
        return remoteSource.getAlbumDetails(request).mapResult()
    }

    override fun getAlbumSongs(request: GetAlbumSongsUseCase.GetAlbumSongsRequest): Flow<List<Content>> {
        // combine waits until both flows have emitted, then reruns the lambda with the latest
        // values whenever either one emits, so a new value from getDormeTor re-emits the cache.
        return remoteSource.getAlbumSongs(request).mapResult()
            .combine(localLikeSource.getDormeTor(request.userId)) { songs, likedIds ->

                if (!cachedSongs.containsAll(songs)) {
                    // Adds only the songs not yet cached, compared by equals: a cache of [A, B]
                    // and a page of [B, C] become [A, B, C].
                    cachedSongs.addAll(songs.filterNot { it in cachedSongs })
                }

                cachedSongs.map { song ->
                    song.copy()
                }
            }
    }
}
