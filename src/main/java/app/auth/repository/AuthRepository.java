/*
 * Declares the authentication data contract: one user stream, three plain session getters, and
 * seven operations. Each of the seven takes a request type nested in its matching use case class
 * and returns a Kotlin Flow. Pin operations emit a String, user lookups and logins emit a User,
 * the name change emits a String and the last-login update emits a Boolean.
 */
package app.auth.repository;

import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase;
import com.dornenix.domain_auth.usecases.GeneratePinUseCase;
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase;
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase;
import com.dornenix.domain_auth.usecases.ResendPinUseCase;
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase;
import com.dornenix.domain_auth.usecases.VerifyPinUseCase;

import kotlinx.coroutines.flow.Flow;

import model.User;

public interface AuthRepository {

    Flow<User> getCurrentUser();

    int getOperatorId();

    String getUserId();

    boolean isLoggedIn();

    Flow<String> generatePin(GeneratePinUseCase.GeneratePinRequest request);

    Flow<String> resendPin(ResendPinUseCase.ResendPinRequest request);

    Flow<User> verifyPin(VerifyPinUseCase.VerifyPinRequest request);

    Flow<User> getUserByMsisdn(GetUserByMsisdnUseCase.GetUserByMsisdnRequest request);

    Flow<String> changeUserName(ChangeUserNameUseCase.ChangeUserNameRequest request);

    Flow<Boolean> updateLastLogin(UpdateLastLoginUseCase.UpdateLastLoginRequest request);

    Flow<User> loginViaSocial(LoginViaSocialUseCase.LoginViaSocialRequest request);

}
