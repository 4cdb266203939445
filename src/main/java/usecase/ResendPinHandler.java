/*
 * Turns a resend-PIN response into its result string for a ResultConverter; a null response throws
 * at the parameter check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.ResendPinUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class ResendPinHandler extends ResultConverter<ResendPinUseCase.ResendPinResponse, String> {
    @Override
    protected String map(ResendPinUseCase.ResendPinResponse resendPinResponse) {
        Intrinsics.checkNotNullParameter(resendPinResponse, "data");
        return resendPinResponse.getResult();
    }
}
