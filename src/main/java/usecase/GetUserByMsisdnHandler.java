/*
 * Turns a get-user-by-msisdn response into the User it carries, as the map step of a
 * ResultConverter; a null response throws at the check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase;
import model.User;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserByMsisdnHandler extends ResultConverter<GetUserByMsisdnUseCase.GetUserByMsisdnResponse, User> {
    @Override
    protected User map(GetUserByMsisdnUseCase.GetUserByMsisdnResponse getUserByMsisdnResponse) {
        Intrinsics.checkNotNullParameter(getUserByMsisdnResponse, "data");
        return getUserByMsisdnResponse.getUser();
    }
}
