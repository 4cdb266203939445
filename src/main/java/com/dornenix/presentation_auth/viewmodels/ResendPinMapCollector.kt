/*
 * Converts each FcmTokenDto with the view model's resendPinConverter, passing onResult along, and
 * emits the UiResult to the downstream collector, one output per input.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult

class ResendPinMapCollector(
    private val downstream: FlowCollector<UiResult<String>>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : FlowCollector<FcmTokenDto> {
    override suspend fun emit(value: FcmTokenDto) {
        downstream.emit(viewModel.resendPinConverter.convert(value, onResult))
    }
}
