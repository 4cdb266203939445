/*
 * Declares two stream operations, each returning a Flow of Result. One reports the duration
 * listened and gives a Boolean result, and the other fetches a Stream.
 */
package app.stream.usecase;

import app.player.model.Stream;
import app.result.Result;

import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase;
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase;

import kotlinx.coroutines.flow.Flow;

public interface StreamUseCases {
    Flow<Result<Boolean>> updateDurationListened(UpdateDurationListenedUseCase.UpdateDurationListenedRequest updateDurationListenedRequest);
    Flow<Result<Stream>> getStream(GetStreamUseCase.GetStreamRequest getStreamRequest);
}
