/*
 * Turns a PIN-verification response into the User in its result, for a ResultConverter; a null
 * response throws at the check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.VerifyPinUseCase;
import model.User;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPinHandler extends ResultConverter<VerifyPinUseCase.VerifyPinResponse, User> {
    @Override
    protected User map(VerifyPinUseCase.VerifyPinResponse verifyPinResponse) {
        Intrinsics.checkNotNullParameter(verifyPinResponse, "data");
        return verifyPinResponse.getResult();
    }
}
