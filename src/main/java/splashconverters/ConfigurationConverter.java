/*
 * Maps a GetConfigurationsResponse to the Configurations it carries, serving as the map step of a
 * ResultConverter.
 */
package splashconverters;

import app.config.Configurations;
import app.core.mapping.ResultConverter;

import com.raltevia.domain_session.usecases.GetConfigurationsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationConverter extends ResultConverter<GetConfigurationsUseCase.GetConfigurationsResponse, Configurations> {

    @Override
    protected Configurations map(GetConfigurationsUseCase.GetConfigurationsResponse data) {
        // A null response fails here with an exception that names data.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getConfiguration();
    }
}
