/*
 * Loads one page of a user's liked songs from the content service as a single-value flow, mapping
 * the response to Success with converted Content items or to Failure with a message and code.
 */
package com.dornenix.data_mymusic_local.source

import app.mapper2.SongsListMapper
import app.network.content.ContentService
import app.result.Result
import app.mymusic.repository.LikedSongsRepository
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteLikedSongsSourceImpl(
    private val apiService: ContentService,
    private val mapper: SongsListMapper
) : LikedSongsRepository {

    override fun getLikedSongs(request: GetLikedSongsUseCase.LikedSongsRequest): Flow<Result<List<Content>>> {
        // The flow is cold: the service is called on each collection, and any exception it throws
        // reaches the collector uncaught.
        return flow {
            val response = apiService.getUserContent(request.userId, request.page, request.pageSize, request.sectionType.name)
            emit(response)
        }.map { response ->
            // Only an explicit false marks a failure; a missing flag counts as success
            if (response != null && response.isSuccess != false) {
                Result.Success(mapper.toContents(response))
            } else {
                val errorMsg = response?.msg ?: "Something Went Wrong"
                // A null response yields the fallback message and a null code.
                Result.Failure(errorMsg, response?.respCode)
            }
        }
    }
}
