/*
 * Cold flow turning token DTOs into string UI results; the upstream runs only when this flow is
 * collected, once per collection.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import data.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthViewModelGeneratePinMapFlow(
    private val upstream: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val provider: Function0<*>
) : Flow<UiResult<String>> {

    override suspend fun collect(collector: FlowCollector<UiResult<String>>) {
        // Wraps the downstream collector so each DTO is converted before it arrives, in upstream
        // order.
        upstream.collect(
            AuthViewModelGeneratePinMapCollector(
                collector = collector,
                viewModel = viewModel,
                provider = provider
            )
        )
    }
}
