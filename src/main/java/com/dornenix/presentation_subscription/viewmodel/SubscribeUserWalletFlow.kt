/*
 * Turns a flow of FcmTokenDto values into a flow of wallet UiResult values, with
 * SubscribeUserWalletCollector converting each token through the view model.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage
import token.FcmTokenDto

/**
 * Token flow of [SubscriptionViewModel.subscribeUserWallet] mapped to wallet results.
 */
class SubscribeUserWalletFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: SubscriptionViewModel,
    private val callback: () -> Unit,
) : Flow<UiResult<ApiMessage>> {

    override suspend fun collect(collector: FlowCollector<UiResult<ApiMessage>>) {
        // The same callback instance reaches the converter for every token collected through this
        // flow.
        source.collect(SubscribeUserWalletCollector(collector, viewModel, callback))
    }
}
