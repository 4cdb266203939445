package app.auth.repository;

import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase;
import com.dornenix.domain_auth.usecases.GeneratePinUseCase;
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase;
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase;
import com.dornenix.domain_auth.usecases.ResendPinUseCase;
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase;
import com.dornenix.domain_auth.usecases.VerifyPinUseCase;

import kotlinx.coroutines.flow.d_2;

import model.User;

/**
 * Each call returns a flow of results rather than a value, except the three plain accessors that
 * read stored session state.
 */
public interface AuthRepository {

    /**
     * Emits the user currently known to the repository.
     */
    d_2<User> getCurrentUser();

    int getOperatorId();

    String getUserId();

    boolean isLoggedIn();

    /**
     * Emits a string result for the pin request.
     */
    d_2<String> generatePin(GeneratePinUseCase.GeneratePinRequest request);

    d_2<String> resendPin(ResendPinUseCase.ResendPinRequest request);

    d_2<User> verifyPin(VerifyPinUseCase.VerifyPinRequest request);

    d_2<User> getUserByMsisdn(GetUserByMsisdnUseCase.GetUserByMsisdnRequest request);

    d_2<String> changeUserName(ChangeUserNameUseCase.ChangeUserNameRequest request);

    /**
     * Emits whether the last-login update succeeded.
     */
    d_2<Boolean> updateLastLogin(UpdateLastLoginUseCase.UpdateLastLoginRequest request);

    d_2<User> loginViaSocial(LoginViaSocialUseCase.LoginViaSocialRequest request);

}
