/*
 * Turns a flow of FcmTokenDto values into a flow of unsubscribe UiResult values, handing each
 * token to UnsubscribeUserCollector.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage
import token.FcmTokenDto

/**
 * Token flow of [SubscriptionViewModel.unsubscribeUser] mapped to unsubscribe results.
 */
class UnsubscribeUserFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: SubscriptionViewModel,
) : Flow<UiResult<ApiMessage>> {

    override suspend fun collect(collector: FlowCollector<UiResult<ApiMessage>>) {
        // Unlike the wallet flow, no callback is passed along, so only the collector and view
        // model are captured.
        source.collect(UnsubscribeUserCollector(collector, viewModel))
    }
}
