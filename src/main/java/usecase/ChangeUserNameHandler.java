/*
 * Turns a change-user-name response into its result string, as the map step of a ResultConverter.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeUserNameHandler extends ResultConverter<ChangeUserNameUseCase.ChangeUserNameResponse, String> {
    @Override
    protected String map(ChangeUserNameUseCase.ChangeUserNameResponse changeUserNameResponse) {
        // A null response throws here before it is read.
        Intrinsics.checkNotNullParameter(changeUserNameResponse, "data");
        return changeUserNameResponse.getResult();
    }
}
