/*
 * Wraps the user service's social and mobile linking calls as cold flows that each emit one
 * Result, mapping successful response data to a User.
 */
package com.auth.remote.source

import service.UserService
import com.dornenix.domain_auth.usecases.MobileLinkingUseCase
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase
import auth.gateway.LinkingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper.UserAuthApiModelMapper
import model.User
import app.result.Result

class RemoteSocialLinkingSourceImpl(
    private val userService: UserService,
    private val mapper: UserAuthApiModelMapper
) : LinkingSource {

    override fun linkSocial(request : SocialLinkingUseCase.SocialLinkingRequest): Flow<Result<User>> {
       // The service call runs only on collection, and again on each new collect; the platform is
       // sent by its enum name.
       return flow { emit(userService.linkSocial(request.platform.name, request.tokenId, request.userId)) }
                            .map {
                                // A null response also fails; the Failure carries its message or a
                                // fixed fallback text, plus respCode, which is null in that case.
                                if (it?.isSuccess == true)
                                    Result.Success(mapper.map(it.respData))
                                else
                                     Result.Failure(it?.msg ?: "Something went wrong", it?.respCode)
                            }
    }

    /**
     * Same mapping as linkSocial, sending msisdn, pin and userId.
     */
    override fun linkMobile(request : MobileLinkingUseCase.MobileLinkingRequest): Flow<Result<User>> {
        return flow { emit(
            userService.linkMobile(request.msisdn, request.pin, request.userId)
        ) }
            .map {
                if (it?.isSuccess == true)
                    Result.Success(mapper.map(it.respData))
                else
                     Result.Failure(it?.msg ?: "Something went wrong", it?.respCode)
        }
    }
}
