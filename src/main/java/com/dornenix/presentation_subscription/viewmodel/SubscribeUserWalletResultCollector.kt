/*
 * Consumes wallet subscription results. Each result is first published to the view model's
 * subscribe events. On success it then either schedules a status refresh or resets the
 * subscription state, and logs a payment event. On error it logs a payment failure.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage
import model.User

/**
 * Handles the results of [SubscriptionViewModel.subscribeUserWallet].
 */
internal class SubscribeUserWalletResultCollector(
    private val viewModel: SubscriptionViewModel,
    private val user: User?,
    private val amount: Long,
) : FlowCollector<UiResult<ApiMessage>> {

    override suspend fun emit(value: UiResult<ApiMessage>) {
        viewModel._subscribeEvents.emit(value)
        when (value) {
            is UiResult.Success -> {
                // Code "18" triggers a delayed status refresh
                if (value.data.code == "18") {
                    viewModel.refreshUserSubscriptionStatus(5000L)
                } else {
                    viewModel.resetSubscriptionState()
                }
                // Uses the view model's phone number and falls back to the user's msisdn only when
                // that is null, in which case user must not be null.
                viewModel.analyticsLogger.easyPaisaEvent(viewModel.phoneNumber ?: user!!.msisdn, amount)
            }
            is UiResult.Error -> {
                viewModel.analyticsLogger.paymentFailureEvent("easy_paisa")
            }
            else -> {}
        }
    }
}
