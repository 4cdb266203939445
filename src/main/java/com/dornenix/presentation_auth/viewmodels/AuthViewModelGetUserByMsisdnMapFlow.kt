/*
 * Cold flow adapting token DTOs into user UI results; collecting it collects the upstream once,
 * and nothing is converted before that.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import data.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.User

class AuthViewModelGetUserByMsisdnMapFlow(
    private val upstream: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val provider: Function0<*>
) : Flow<UiResult<User>> {

    override suspend fun collect(collector: FlowCollector<UiResult<User>>) {
        // Each DTO passes through the mapping collector before reaching the caller's collector, in
        // upstream order.
        upstream.collect(
            AuthViewModelGetUserByMsisdnMapCollector(
                collector = collector,
                viewModel = viewModel,
                provider = provider
            )
        )
    }
}
