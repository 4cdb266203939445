/*
 * Converts each FcmTokenDto with the view model's userAuthConverter, passing onResult along, and
 * emits the resulting UiResult<User> to the downstream collector, one output per input.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

class SocialLoginMapCollector(
    private val downstream: FlowCollector<UiResult<User>>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : FlowCollector<FcmTokenDto> {
    override suspend fun emit(value: FcmTokenDto) {
        downstream.emit(viewModel.userAuthConverter.convert(value, onResult))
    }
}
