/*
 * Converts each raw subscribe response with the view model's subscribeUserConverter, giving it the
 * fallback as onDomainEmissionError. It emits the converted result downstream one for one, in
 * arrival order.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import message.ApiMessage
import kotlinx.coroutines.flow.FlowCollector
import domain.FcmTokenDto

internal class SubscribeUserMappingCollector(
    private val downstream: FlowCollector<UiResult<ApiMessage>>,
    private val viewModel: SubscriptionViewModel,
    private val fallback: () -> ApiMessage?
) : FlowCollector<FcmTokenDto<ApiMessage>> {

    override suspend fun emit(value: FcmTokenDto<ApiMessage>) {
        downstream.emit(
            viewModel.subscribeUserConverter.convert(
                input = value,
                onDomainEmissionError = fallback
            )
        )
    }
}
