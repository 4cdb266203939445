/*
 * Takes FcmTokenDto values one at a time, converts each with the view model's
 * subscribeUserWalletConverter and the stored callback, and passes the resulting UiResult
 * downstream.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage
import token.FcmTokenDto

/**
 * Maps each token collected in [SubscriptionViewModel.subscribeUserWallet] to a wallet result.
 */
class SubscribeUserWalletCollector(
    private val downstream: FlowCollector<UiResult<ApiMessage>>,
    private val viewModel: SubscriptionViewModel,
    private val callback: () -> Unit,
) : FlowCollector<FcmTokenDto> {

    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.subscribeUserWalletConverter.convert(value, callback)

        // Emission is sequential, so the next token is not converted until downstream has accepted
        // this result.
        downstream.emit(mapped)
    }
}
