/*
 * Handles each OTP-login result. Analytics records a login and a session only on success. Every
 * result then clears the progress flag and is forwarded to verifyEvents.
 */
package com.dornenix.presentation_auth.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

internal class VerifyOtpForLoginCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<User>> {
    override suspend fun emit(value: UiResult<User>) {
        if (value is UiResult.Success) {
            viewModel.analytics.recordLogin()
            viewModel.analytics.recordSession()
        }
        viewModel.progressState.emit(false)
        viewModel.verifyEvents.emit(value)
    }
}
