/*
 * Contract for the auth domain's operations; each method takes the request type nested in its
 * matching use case and returns a Flow of Result whose payload is a User, String, Boolean or a
 * String-User pair.
 */
package auth.gateway;

import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase;
import com.dornenix.domain_auth.usecases.GeneratePinUseCase;
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase;
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase;
import com.dornenix.domain_auth.usecases.ResendPinUseCase;
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase;
import com.dornenix.domain_auth.usecases.VerifyPinUseCase;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

import app.result.Result;

import model.User;

/**
 * Auth-domain operations: login, PIN handling, user lookup and profile updates.
 */
public interface AuthUseCaseSource {

    Flow<Result<Pair<String, User>>> changeUserName(ChangeUserNameUseCase.ChangeUserNameRequest request);

    Flow<Result<Boolean>> updateLastLogin(UpdateLastLoginUseCase.UpdateLastLoginRequest request);

    Flow<Result<User>> loginViaSocial(LoginViaSocialUseCase.LoginViaSocialRequest request);

    /**
     * generatePin and resendPin emit a String rather than a User; verifyPin is the PIN call whose
     * Result carries a User.
     */
    Flow<Result<String>> generatePin(GeneratePinUseCase.GeneratePinRequest request);

    Flow<Result<User>> getUserByMsisdn(GetUserByMsisdnUseCase.GetUserByMsisdnRequest request);

    Flow<Result<String>> resendPin(ResendPinUseCase.ResendPinRequest request);

    Flow<Result<User>> verifyPin(VerifyPinUseCase.VerifyPinRequest request);
}
