/*
 * Player operations, each taking its use-case request: updateDurationListened returns a Flow of
 * Boolean, and getStream returns a Flow of Stream.
 */
package app.player.repository;

import app.player.model.Stream;
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase;
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase;

import kotlinx.coroutines.flow.Flow;

public interface PlayerActions {
    Flow<Boolean> updateDurationListened(UpdateDurationListenedUseCase.UpdateDurationListenedRequest updateDurationListenedRequest);

    Flow<Stream> getStream(GetStreamUseCase.GetStreamRequest getStreamRequest);
}
