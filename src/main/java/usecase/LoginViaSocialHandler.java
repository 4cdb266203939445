/*
 * Turns a social-login response into the User held in its result, for a ResultConverter; a null
 * response throws at the parameter check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase;
import model.User;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViaSocialHandler extends ResultConverter<LoginViaSocialUseCase.LoginViaSocialResponse, User> {
    @Override
    protected User map(LoginViaSocialUseCase.LoginViaSocialResponse loginViaSocialResponse) {
        Intrinsics.checkNotNullParameter(loginViaSocialResponse, "data");
        return loginViaSocialResponse.getResult();
    }
}
