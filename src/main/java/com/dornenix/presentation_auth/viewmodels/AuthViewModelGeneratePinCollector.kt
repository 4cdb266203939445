/*
 * Ends PIN generation: each result first turns the view model's loading flag off, then is passed
 * on as an OTP event.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import kotlinx.coroutines.flow.FlowCollector

class AuthViewModelGeneratePinCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<String>> {

    override suspend fun emit(value: UiResult<String>) {
        viewModel.loadingState.emit(false)
        viewModel.otpLoadingEvents.emit(value)
    }
}
