/*
 * Streams a user's locally stored contents and marks each item with whether that user has liked
 * it. Both the upstream read and the marking run on the IO dispatcher.
 */
package com.dornenix.domain_musicplayer.usecase

import app.favorite.SongLikeStatusSource
import app.player.repository.ContentLocalSource
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetNowPlayingTracksUseCase constructor(
    private val repo: ContentLocalSource,
    private val dormeTorRepo: SongLikeStatusSource
) {


    fun getNowPlayingTracks(userId: String): Flow<List<Content>> {
        return repo.observeContents(userId)
            .map {
                // The like status is read again on every emission. A newly liked track therefore
                // shows as liked only once the contents list emits again.
                val likeStatus = dormeTorRepo.getLikeStatus(userId)

                // A track counts as liked only if its id is in the user's liked content ids.
                it.forEach { content ->
                    content.isLiked =
                        likeStatus?.dormeTorIds?.contains(content.contentId) == true
                }
                // The same list is emitted again, with its items changed in place rather than
                // copied.
                it
            }
            .flowOn(Dispatchers.IO)
    }

}
