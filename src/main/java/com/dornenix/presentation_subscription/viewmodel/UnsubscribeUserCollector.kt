/*
 * Converts each FcmTokenDto from the source with the view model's unsubscribeUserConverter, which
 * takes no callback here, and sends the resulting UiResult to the downstream collector.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import message.ApiMessage
import token.FcmTokenDto

/**
 * Maps each token collected in [SubscriptionViewModel.unsubscribeUser] to an unsubscribe result.
 */
class UnsubscribeUserCollector(
    private val downstream: FlowCollector<UiResult<ApiMessage>>,
    private val viewModel: SubscriptionViewModel,
) : FlowCollector<FcmTokenDto> {

    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.unsubscribeUserConverter.convert(value)

        downstream.emit(mapped)
    }
}
