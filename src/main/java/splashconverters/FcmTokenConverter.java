/*
 * Unwraps the FCM token string from a GetFcmTokenUseCase response, serving as a ResultConverter
 * map step.
 */
package splashconverters;

import app.core.mapping.ResultConverter;
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenConverter extends ResultConverter<GetFcmTokenUseCase.Response, String> {
    @Override
    protected String map(GetFcmTokenUseCase.Response data) {
        // Null data throws before the getter is reached.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getFcmToken();
    }
}
