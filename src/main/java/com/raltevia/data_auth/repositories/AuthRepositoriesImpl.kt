/*
 * Implements the auth repository on top of a remote source whose calls emit Result values and a
 * local session store. Each success is unwrapped into a plain value, and each failure is thrown as
 * UseCaseException.ApiError carrying the error and code, which ends the flow. Calls that return a
 * user save it, and its operator id, to the session store before emitting it. Those writes run
 * inside map, so they happen only when the flow is collected, and once per emission. Synchronous
 * queries and getCurrentUser read the session store directly.
 */
package com.raltevia.data_auth.repositories

import app.auth.repository.AuthRepository
import app.result.Result
import auth.gateway.AuthUseCaseSource
import auth.gateway.SessionStore
import com.raltevia.data_common.mapResult
import com.raltevia.domain_common.entity.UseCaseException
import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase.ChangeUserNameRequest
import com.dornenix.domain_auth.usecases.GeneratePinUseCase.GeneratePinRequest
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase.GetUserByMsisdnRequest
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase.LoginViaSocialRequest
import com.dornenix.domain_auth.usecases.ResendPinUseCase.ResendPinRequest
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase.UpdateLastLoginRequest
import com.dornenix.domain_auth.usecases.VerifyPinUseCase.VerifyPinRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import model.User

class AuthRepositoriesImpl(
    private val remoteAuthSource: AuthUseCaseSource,
    private val localAuthSource: SessionStore,
) : AuthRepository {

    override fun changeUserName(request: ChangeUserNameRequest): Flow<String> {
        // Success data is a pair: first is the string handed downstream, and second is the updated
        // user, which is saved locally.
        return remoteAuthSource.changeUserName(request).map {
            when (it) {
                is Result.Success -> {
                    localAuthSource.saveUser(it.data.second)
                    it.data.first
                }
                is Result.Failure -> throw UseCaseException.ApiError(
                    Throwable(it.error), it.code
                )
            }
        }
    }

    override fun updateLastLogin(request: UpdateLastLoginRequest): Flow<Boolean> {
        return remoteAuthSource.updateLastLogin(request).mapResult()
    }

    override fun loginViaSocial(request: LoginViaSocialRequest): Flow<User> {
        // The catch below sits after map, so it also sees the ApiError thrown there and rethrows
        // it unchanged. Any other upstream exception, including one from saveUser or setStatus,
        // becomes NoInternetError. Exceptions raised by collectors downstream of catch are not
        // converted.
        return remoteAuthSource.loginViaSocial(request).map {
            when (it) {
                is Result.Success -> {
                    localAuthSource.saveUser(it.data)
                    // Stores the operator id in the session store (getStatus reads it back).
                    localAuthSource.setStatus(it.data.operatorId)
                    it.data
                }
                is Result.Failure -> throw UseCaseException.ApiError(
                    Throwable(it.error), it.code
                )
            }
        }.catch { if (it is UseCaseException.ApiError) throw it else throw UseCaseException.NoInternetError(it) }
    }

    /**
     * Answers synchronously from the session store, with no remote call.
     */
    override fun isLoggedIn(): Boolean = localAuthSource.isLoggedIn()

    override fun getUserId(): String? = localAuthSource.getSessionToken()

    override fun generatePin(request: GeneratePinRequest): Flow<String> {
        return remoteAuthSource.generatePin(request).mapResult()
    }

    override fun getUserByMsisdn(request: GetUserByMsisdnRequest): Flow<User> {
        // There is no catch here, unlike loginViaSocial, so exceptions other than the thrown
        // ApiError reach the collector as they are.
        return remoteAuthSource.getUserByMsisdn(request).map {
            when (it) {
                is Result.Success -> {
                    localAuthSource.saveUser(it.data)
                    // This runs after saveUser, so if saveUser throws, the status is not set and
                    // no user is emitted.
                    localAuthSource.setStatus(it.data.operatorId)
                    it.data
                }
                is Result.Failure -> throw UseCaseException.ApiError(
                    Throwable(it.error), it.code
                )
            }
        }
    }

    override fun resendPin(request: ResendPinRequest): Flow<String> {
        return remoteAuthSource.resendPin(request).mapResult()
    }

    override fun verifyPin(request: VerifyPinRequest): Flow<User> {
        // This follows the same success path as getUserByMsisdn: save the user, then the operator
        // id, then emit. Failures surface the same way.
        return remoteAuthSource.verifyPin(request).map {
            when (it) {
                is Result.Success -> {
                    localAuthSource.saveUser(it.data)
                    localAuthSource.setStatus(it.data.operatorId)
                    it.data
                }
                is Result.Failure -> throw UseCaseException.ApiError(
                    Throwable(it.error), it.code
                )
            }
        }
    }

    /**
     * Called by LogoutUseCase: clears the session store (token, login flag, operator id,
     * subscription and home tables) and returns the user table's delete count.
     */
    override fun getOperatorId(): Int = localAuthSource.logout()

    override fun getCurrentUser(): Flow<User> {
        // Emits whatever the store holds, which is the user most recently saved by the calls
        // above.
        return localAuthSource.observeUser()
    }
}
