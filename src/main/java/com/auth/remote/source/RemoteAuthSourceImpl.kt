/*
 * Turns each auth use-case request into a call on userService and wraps the reply in a cold Flow
 * that emits one Result once the call returns. Every method follows the same path: call the
 * service inside the flow builder, test isSuccess, then emit Success with a mapped User, a message
 * or a flag, or emit Failure with the server's msg and respCode. Nothing runs until the flow is
 * collected, and each new collection repeats the service call. The two constructor collaborators
 * are the only shared state, and exceptions thrown by the service are not caught here, so they
 * reach the collector.
 */
package com.auth.remote.source

import app.result.Result
import auth.gateway.AuthUseCaseSource
import com.auth.remote.entity.GeneratePinApiModel
import com.auth.remote.entity.LoginUserApiResponse
import com.auth.remote.entity.UserLoginResponseApiModel
import mapper.UserAuthApiModelMapper
import service.UserService
import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase.ChangeUserNameRequest
import com.dornenix.domain_auth.usecases.GeneratePinUseCase.GeneratePinRequest
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase.GetUserByMsisdnRequest
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase.LoginViaSocialRequest
import com.dornenix.domain_auth.usecases.ResendPinUseCase.ResendPinRequest
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase.UpdateLastLoginRequest
import com.dornenix.domain_auth.usecases.VerifyPinUseCase.VerifyPinRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.User

/**
 * userAuthApiModelMapper turns API user payloads into the domain User, and userService performs
 * the remote calls.
 */
internal class RemoteAuthSourceImpl(
    private val userAuthApiModelMapper: UserAuthApiModelMapper,
    private val userService: UserService
): AuthUseCaseSource {

    override fun changeUserName(request: ChangeUserNameRequest): Flow<Result<Pair<String,User?>>> = flow {
        // The reply is nullable here, so both branches below must cope with a missing response.
        val apiResult: UserLoginResponseApiModel? =  userService.changeUserName(request.userId, request.name)

        // Comparing with true makes a null reply fall into the failure branch, the same as an
        // explicit isSuccess of false.
        if(apiResult?.isSuccess == true){
            emit(
                Result.Success(
                    Pair(apiResult.msg, userAuthApiModelMapper.map(apiResult.respData))
                )
            )
        }else{
            // For a null reply, the message becomes the fixed fallback text and the code is null.
            // Otherwise the server's own msg and respCode are passed on.
            emit(
                Result.Failure(
                    apiResult?.msg ?: "Something went wrong",
                    apiResult?.respCode
                )
            )
        }

    }

    override fun updateLastLogin(request: UpdateLastLoginRequest): Flow<Result<Boolean>> = flow {
        val apiResult: UserLoginResponseApiModel? =  userService.updateLastLogin(request.msisdn, request.userId)

        // Success can only carry true, because this branch is reached only when isSuccess is true.
        if(apiResult?.isSuccess == true){
            emit(
                Result.Success(
                    apiResult.isSuccess
                )
            )
        }else{
            emit(
                Result.Failure(
                    apiResult?.msg ?: "Something went wrong",
                    apiResult?.respCode
                )
            )
        }

    }

    override fun loginViaSocial(request: LoginViaSocialRequest): Flow<Result<User>> = flow {
        // The reply type is non-nullable here, so there is no fallback message. The user is mapped
        // from userApiResponse rather than respData.
        val apiResult: LoginUserApiResponse = userService.loginViaSocial(request.platform, request.tokenId)

        if(apiResult.isSuccess){
            emit(
                Result.Success(
                    userAuthApiModelMapper.map(apiResult.userApiResponse)
                )
            )
        }else{
            emit(
                Result.Failure(
                    apiResult.msg,
                    apiResult.respCode
                )
            )
        }
    }

    override fun generatePin(request: GeneratePinRequest): Flow<Result<String>> = flow {
        val apiResult: GeneratePinApiModel =  userService.generatePin(request.msisdn, request.pin)

        // Success carries the server's msg text, which is also the value returned on failure.
        // Callers must rely on the Result type, not the string, to tell the two apart.
        if(apiResult.isSuccess){
            emit(
                Result.Success(
                    apiResult.msg
                )
            )
        }else{
            emit(
                Result.Failure(
                    apiResult.msg,
                    apiResult.respCode
                )
            )
        }
    }

    override fun getUserByMsisdn(request: GetUserByMsisdnRequest): Flow<Result<User>> = flow {
        // A null reply is handled the same way as in changeUserName: Failure with the fallback
        // text and a null code.
        val apiResult: UserLoginResponseApiModel? = userService.getUserByMsisdn(request.msisdn)

        if(apiResult?.isSuccess == true){
            emit(
                Result.Success(
                    userAuthApiModelMapper.map(apiResult.respData)
                )
            )
        }else{
            emit(
                Result.Failure(
                    apiResult?.msg ?: "Something went wrong",
                    apiResult?.respCode
                )
            )
        }
    }

    override fun resendPin(request: ResendPinRequest): Flow<Result<String>> = flow {
        // isLinking and otpClientTitle are forwarded unchanged. The reply is treated as non-null.
        val apiResult: GeneratePinApiModel = userService.resendPin(request.msisdn, request.otpClientTitle, request.isLinking)

        if(apiResult.isSuccess){
           emit(
               Result.Success(
                   apiResult.msg
               )
           )
        }else{
            emit(
                Result.Failure(
                    apiResult.msg,
                    apiResult.respCode
                )
            )
        }
    }

    override fun verifyPin(request: VerifyPinRequest): Flow<Result<User>> = flow {
            // operatorId.toInt() runs before the request is sent. A non-numeric value, for example
            // "abc", throws NumberFormatException out of the flow, and no Result is emitted.
            val apiResult: UserLoginResponseApiModel = userService.verifyPin(request.msisdn, request.otp,
                request.operatorId.toInt(),
                request.loginVia,
                request.email,""
            )

        if(apiResult.isSuccess){
            emit(
                Result.Success(
                    userAuthApiModelMapper.map(apiResult.respData)
                )
            )
        }else{
            emit(
                Result.Failure(
                    apiResult.msg,
                    apiResult.respCode
                )
            )
        }
    }

}
