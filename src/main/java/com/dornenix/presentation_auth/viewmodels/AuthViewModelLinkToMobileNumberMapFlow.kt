/*
 * Cold flow adapting token DTOs into boolean UI results for linking; the upstream is collected
 * once per collect call and only then.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import data.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthViewModelLinkToMobileNumberMapFlow(
    private val upstream: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val provider: Function0<*>
) : Flow<UiResult<Boolean>> {

    override suspend fun collect(collector: FlowCollector<UiResult<Boolean>>) {
        // The caller's collector is wrapped so each DTO is converted before it arrives, in
        // upstream order.
        upstream.collect(
            AuthViewModelLinkToMobileNumberMapCollector(
                collector = collector,
                viewModel = viewModel,
                provider = provider
            )
        )
    }
}
