/*
 * Handles each resend-PIN result for AuthViewModel: it clears the progress flag, forwards the
 * result to otpLoadingEvents, and starts the resend timer only on success.
 */
package com.dornenix.presentation_auth.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult

internal class ResendPinCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<String>> {
    override suspend fun emit(value: UiResult<String>) {
        viewModel.progressState.emit(false)
        viewModel.otpLoadingEvents.emit(value)
        if (value is UiResult.Success) {
            viewModel.startResendTimer()
        }
    }
}
