/*
 * Turns a configurations response into the WhatsApp number from its configuration, for a
 * ResultConverter.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.raltevia.domain_session.usecases.GetConfigurationsUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class GetConfigurationsHandler extends ResultConverter<GetConfigurationsUseCase.GetConfigurationsResponse, String> {
    @Override
    protected String map(GetConfigurationsUseCase.GetConfigurationsResponse getConfigurationsResponse) {
        Intrinsics.checkNotNullParameter(getConfigurationsResponse, "data");
        String value = getConfigurationsResponse.getConfiguration().getWhatsAppNumber();
        // A missing number becomes an empty string, so this result is never null.
        return value == null ? "" : value;
    }
}
