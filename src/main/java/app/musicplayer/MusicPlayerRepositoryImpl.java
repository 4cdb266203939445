/*
 * Implements PlayerActions by forwarding stream requests and listened-duration updates to
 * StreamUseCases. Each call passes the remote flow through XKt.mapResult to get the Flow<Boolean>
 * or Flow<Stream> that the interface declares. No state is kept between calls.
 */
package app.musicplayer;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase;
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase;

import kotlinx.coroutines.flow.Flow;

import app.player.model.Stream;
import app.player.repository.PlayerActions;
import app.stream.usecase.StreamUseCases;

public final class MusicPlayerRepositoryImpl implements PlayerActions {
    /**
     * This is the only collaborator. Every method reads from it, so the class holds no other data.
     */
    private final StreamUseCases remoteSource;

    public MusicPlayerRepositoryImpl(StreamUseCases remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Flow<Boolean> updateDurationListened(UpdateDurationListenedUseCase.UpdateDurationListenedRequest request) {
        return XKt.mapResult(remoteSource.updateDurationListened(request));
    }

    @Override
    public Flow<Stream> getStream(GetStreamUseCase.GetStreamRequest request) {
        return XKt.mapResult(remoteSource.getStream(request));
    }
}
