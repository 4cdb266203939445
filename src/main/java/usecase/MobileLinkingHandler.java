/*
 * Turns a mobile-linking response into its success flag, as the map step of a ResultConverter; a
 * null response throws at the check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.MobileLinkingUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class MobileLinkingHandler extends ResultConverter<MobileLinkingUseCase.MobileLinkingResponse, Boolean> {
    @Override
    protected Boolean map(MobileLinkingUseCase.MobileLinkingResponse mobileLinkingResponse) {
        Intrinsics.checkNotNullParameter(mobileLinkingResponse, "data");
        return mobileLinkingResponse.isSuccess();
    }
}
