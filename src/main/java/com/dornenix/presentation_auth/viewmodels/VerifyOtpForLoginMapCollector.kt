/*
 * Converts each FcmTokenDto with the view model's verifyPinConverter, passing onResult along, and
 * emits the resulting UiResult<User> downstream, one output per input.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

class VerifyOtpForLoginMapCollector(
    private val downstream: FlowCollector<UiResult<User>>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : FlowCollector<FcmTokenDto> {
    override suspend fun emit(value: FcmTokenDto) {
        downstream.emit(viewModel.verifyPinConverter.convert(value, onResult))
    }
}
