/*
 * Loads one page of a user's recently played songs from the content service as a single-value
 * flow, then maps the response to Success via the detail mapper or to Failure with the server
 * message and code.
 */
package com.dornenix.data_mymusic_local.source

import app.mapper2.SongsListDetailMapper
import app.network.content.ContentService
import app.result.Result
import app.mymusic.repository.RecentlyPlayedRepository
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteRecentlyPlayedSongsSourceImpl(
    private val apiService: ContentService,
    private val mapper: SongsListDetailMapper
) : RecentlyPlayedRepository {

    override fun getRecentlyPlayed(request: GetRecentlyPlayedUseCase.RecentlyPlayedRequest): Flow<Result<List<Content>>> {
        // Nothing is requested until collection, each collection makes a new call, and exceptions
        // thrown by it are not turned into Failure.
        return flow {
            val response = apiService.getUserContent(request.userId, request.page, request.pageSize, request.sectionType.name)
            emit(response)
        }.map { response ->
            // Only an explicit false marks a failure; a missing flag counts as success
            if (response != null && response.isSuccess != false) {
                Result.Success(mapper.toContents(response))
            } else {
                // The fallback text covers both a null response and a null message.
                val errorMsg = response?.msg ?: "Something Went Wrong"
                Result.Failure(errorMsg, response?.respCode)
            }
        }
    }
}
