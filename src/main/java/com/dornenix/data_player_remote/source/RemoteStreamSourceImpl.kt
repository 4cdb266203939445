/*
 * Serves the stream use cases from remote APIs and turns each reply into a Result. Both methods
 * build a flow that makes one network call when it is collected, emits the raw reply, then maps
 * it. A reply counts as success only if its success flag is true and its payload is non-null;
 * anything else becomes a Failure carrying the server message or a fallback text, plus the
 * response code.
 */
package com.dornenix.data_player_remote.source

import api2.StreamApi
import api2.UserListeningApi
import app.player.model.Stream
import app.result.Result
import app.stream.usecase.StreamUseCases
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase
import data.mapper.StreamResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteStreamSourceImpl(
    private val streamService : StreamApi,
    private val updateDurationListenedService : UserListeningApi,
    private val StreamApiModelMapper: StreamResponseMapper
) : StreamUseCases {

    override fun updateDurationListened(
        request: UpdateDurationListenedUseCase.UpdateDurationListenedRequest
    ): Flow<Result<Boolean>> {
        // The call runs only when the flow is collected, and an exception it throws reaches the
        // collector instead of becoming a Failure.
        return flow {
            val response = updateDurationListenedService.updateListenDuration(
                request.userId,
                request.campaign,
                request.contentId,
                request.durationListened,
                request.totalDurationListened,
                request.msisdn)
            emit(response)
        }.map {

            if (it?.isSuccess == true && it?.respData != null) {
                Result.Success(true)
            } else {
                val msg = it?.msg?:"Something Went Wrong"
                Result.Failure(msg,it?.respCode)
            }
        }
    }

    override fun getStream(request: GetStreamUseCase.GetStreamRequest): Flow<Result<Stream>> {
        return flow {
            val response = streamService.getStream(
                request.contentId,
                request.userId,
                request.type)
            emit(response)
        }.map {

            if (it?.isSuccess == true && it?.respData != null) {
                // The mapper receives the whole response, not just respData.
                Result.Success(StreamApiModelMapper.map(it))
            } else {
                val msg = it?.msg?:"Something Went Wrong"
                Result.Failure(msg,it?.respCode)
            }
        }
    }
}
