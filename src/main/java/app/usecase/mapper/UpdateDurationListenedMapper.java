/*
 * Reduces an UpdateDurationListenedUseCase response to its isUpdated flag, boxed as a Boolean,
 * through the map hook of ResultConverter.
 */
package app.usecase.mapper;

import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase;

import app.core.mapping.ResultConverter;

/**
 * Maps UpdateDurationListenedUseCase Response -> Boolean.
 */
public final class UpdateDurationListenedMapper extends ResultConverter<UpdateDurationListenedUseCase.UpdateDurationListenedResponse, Boolean> {
    @Override
    protected Boolean map(UpdateDurationListenedUseCase.UpdateDurationListenedResponse data) {
        return data.isUpdated();
    }
}
