/*
 * Saves contents through ContentRepository and streams them back for a user, re-emitting the
 * current list each time that user's like flow from LocalLikeContentSource emits.
 */
package com.dornenix.data_player_repository.repository

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import app.player.repository.ContentLocalSource
import app.content2.ContentRepository

class NowPlayingRepositoryImpl(
    private val localSource: ContentRepository,
    private val localLikeContentSource: LocalLikeContentSource,
) : ContentLocalSource {
    override suspend fun insertContents(contents: List<Content>) {
        localSource.addContents(contents)
    }

    /**
     * Because combine needs one value from each flow, nothing is emitted until getDormeTor has
     * emitted for userId; after that, a change on either side emits again.
     */
    override fun observeContents(userId: String): Flow<List<Content>> {
        // Emits fresh copies of the contents whenever the liked contents change.
        return localSource.observeContents().combine(
            localLikeContentSource.getDormeTor(
                userId
            )
        ) { t1, t2 ->
            t1.map { it.copy() }
        }
    }

}
