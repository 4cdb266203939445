/*
 * Ends mobile-number linking: each result turns the progress flag off, then is emitted as a link
 * event.
 */
package com.dornenix.presentation_auth.viewmodels

import app.core.mapping.UiResult
import kotlinx.coroutines.flow.FlowCollector

class AuthViewModelLinkToMobileNumberCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<UiResult<Boolean>> {

    override suspend fun emit(value: UiResult<Boolean>) {
        viewModel.progressState.emit(false)
        viewModel.linkEvents.emit(value)
    }
}
