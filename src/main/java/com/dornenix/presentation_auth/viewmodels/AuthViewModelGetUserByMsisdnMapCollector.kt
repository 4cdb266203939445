/*
 * Maps each upstream token DTO to a user UI result with the view model's user converter, passing
 * the error-data provider by name, and emits it to the wrapped collector.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import data.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector
import model.User

class AuthViewModelGetUserByMsisdnMapCollector(
    private val collector: FlowCollector<UiResult<User>>,
    private val viewModel: AuthViewModel,
    private val provider: Function0<*>
) : FlowCollector<FcmTokenDto> {

    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.userByMsisdnConverter.convert(
            input = value,
            responseErrorDataProvider = provider
        )
        collector.emit(mapped)
    }
}
