/*
 * Ends the MSISDN user lookup: a success first calls savePin with null, then each result is
 * emitted as a lookup event and only after that does loading turn off.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import kotlinx.coroutines.flow.FlowCollector
import model.User

class AuthViewModelGetUserByMsisdnCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<User>> {

    override suspend fun emit(value: UiResult<User>) {
        if (value is UiResult.Success) {
            viewModel.saveHeMobileNumberUseCase.savePin(null)
        }
        viewModel.msisdnLookupEvents.emit(value)
        viewModel.loadingState.emit(false)
    }
}
