/*
 * Serves playlist details and songs from the remote playlist source, each passed through
 * mapResult. Song results are combined with getDormeTor for the request's user. Each emission
 * folds the latest page into cachedSongs before emitting the full gathered list.
 */
package com.dornenix.data_contentdetails_repository.repository

import com.raltevia.data_common.mapResult
import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase
import com.dornenix.domain_musicplayer.entitity.content.Content
import content.PlaylistContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import app.content.repository.PlaylistRepository

class PlaylistDetailsRepositoryImpl(
    remoteContentSource: PlaylistContentRepository,
    localLikeContentSource: LocalLikeContentSource
) : PlaylistRepository {
    private val remoteSource = remoteContentSource
    private val localLikeSource = localLikeContentSource
    /**
     * Grows with every page loaded and is never cleared; each details page gets its own
     * repository, so it holds one playlist's songs.
     */
    private val cachedSongs = mutableListOf<Content>()

    override fun getPlaylistDetails(request: GetPlaylistDetailsUseCase.Request):
            Flow<Content> {
        return remoteSource.getPlaylistDetails(request).mapResult()
    }

    override fun getPlaylistSongs(request: GetPlaylistSongsUseCase.Request):
            Flow<List<Content>> {
        return remoteSource.getPlaylistSongs(request).mapResult()
            .combine(localLikeSource.getDormeTor(request.userId)) { songs, likedIds ->
                if (!cachedSongs.containsAll(songs)) {
                    cachedSongs.addAll(songs.filterNot { it in cachedSongs })
                }

                // The emitted list holds every page seen so far in insertion order. map builds it
                // fresh, so the cache itself never leaves the class.
                cachedSongs.map { song ->
                    song.copy()
                }
            }
    }
}
