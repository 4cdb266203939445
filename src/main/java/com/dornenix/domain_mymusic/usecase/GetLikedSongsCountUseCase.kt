/*
 * Emits the size of the user's dormeTorIds list once per collection of the flow, or 0 when the
 * status or the list is null.
 */
package com.dornenix.domain_mymusic.usecase

import app.favorite.SongLikeStatusSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLikedSongsCountUseCase(
    private val dormeTorRepository: SongLikeStatusSource
) {
    fun getLikedSongsCount(userId: String): Flow<Int> = flow {
        val likedSongsCount = dormeTorRepository.getLikeStatus(userId)?.dormeTorIds?.size ?: 0
        emit(likedSongsCount)
    }
}
