/*
 * Consumes unsubscribe results. Each result is published to the view model's unsubscribe events. A
 * success also triggers either a status refresh or a state reset, followed by an unsubscribe
 * analytics event.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage

/**
 * Handles the results of [SubscriptionViewModel.unsubscribeUser].
 */
internal class UnsubscribeUserResultCollector(
    private val viewModel: SubscriptionViewModel,
) : FlowCollector<UiResult<ApiMessage>> {

    override suspend fun emit(value: UiResult<ApiMessage>) {
        viewModel._unsubscribeEvents.emit(value)
        // Errors and other result types get no analytics or state change here, unlike the wallet
        // handler, which logs failures.
        when (value) {
            is UiResult.Success -> {
                // Code "18" triggers a delayed status refresh
                if (value.data.code == "18") {
                    viewModel.refreshUserSubscriptionStatus(5000L)
                } else {
                    viewModel.resetSubscriptionState()
                }
                viewModel.analyticsLogger.unsubscribeEvent()
            }
            else -> {}
        }
    }
}
