/*
 * Unwraps the Stream carried by a GetStreamUseCase response by overriding the map hook of
 * ResultConverter.
 */
package app.usecase.mapper;

import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase;

import app.core.mapping.ResultConverter;
import app.player.model.Stream;

/**
 * Maps GetStreamUseCase Response -> Stream.
 */
public final class GetStreamMapper extends ResultConverter<GetStreamUseCase.GetStreamResponse, Stream> {
    @Override
    protected Stream map(GetStreamUseCase.GetStreamResponse data) {
        return data.getStream();
    }
}
