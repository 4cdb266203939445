/*
 * Handles each social-login result. On success it records a login and a session in analytics
 * first, then forwards every result, success or failure, to generatePinEvents.
 */
package com.dornenix.presentation_auth.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

internal class SocialLoginCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<User>> {
    override suspend fun emit(value: UiResult<User>) {
        if (value is UiResult.Success) {
            viewModel.analytics.recordLogin()
            viewModel.analytics.recordSession()
        }
        viewModel.generatePinEvents.emit(value)
    }
}
