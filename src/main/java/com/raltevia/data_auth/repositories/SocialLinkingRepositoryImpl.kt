/*
 * Turns the remote social and mobile linking results into Boolean flows. A success saves the
 * returned user to the session store and emits true; a failure is thrown as an API error carrying
 * its error and code.
 */
package com.raltevia.data_auth.repositories

import com.raltevia.domain_common.entity.UseCaseException
import com.dornenix.domain_auth.usecases.MobileLinkingUseCase
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase
import auth.gateway.LinkingSource
import auth.gateway.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.auth.repository.LinkingRepository
import app.result.Result

/**
 * Links the account to a social media profile or a mobile number
 * and stores the returned user locally.
 * */
internal class SocialLinkingRepositoryImpl(
    private val remoteSocialLinkingSource: LinkingSource,
    private val localAuthSource: SessionStore
) : LinkingRepository {
    override fun linkSocial(
        request: SocialLinkingUseCase.SocialLinkingRequest
    ): Flow<Boolean> = remoteSocialLinkingSource.linkSocial(request).map {
        // A failure never emits false; the flow ends with the thrown exception, so collectors must
        // catch it.
        when (it) {
            is Result.Failure -> throw UseCaseException.ApiError(
                Throwable(it.error),
                it.code
            )
            is Result.Success -> {
                // The user is saved before true is emitted, so collectors see true only after
                // storage.
                localAuthSource.saveUser(it.data)
                true
            }
        }
    }

    override fun linkMobile(
        request: MobileLinkingUseCase.MobileLinkingRequest
    ): Flow<Boolean> = remoteSocialLinkingSource.linkMobile(request).map {
        // Same mapping as linkSocial, applied to the mobile linking result.
        when (it) {
            is Result.Failure -> throw UseCaseException.ApiError(
                Throwable(it.error),
                it.code
            )
            is Result.Success -> {
                localAuthSource.saveUser(it.data)
                true
            }
        }
    }
}
