/*
 * Maps each upstream token DTO to a string UI result with the view model's PIN converter and the
 * given provider, then emits it to the wrapped collector.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import data.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector

class AuthViewModelGeneratePinMapCollector(
    private val collector: FlowCollector<UiResult<String>>,
    private val viewModel: AuthViewModel,
    private val provider: Function0<*>
) : FlowCollector<FcmTokenDto> {

    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.generatePinConverter.convert(value, provider)
        collector.emit(mapped)
    }
}
