package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import token.FcmTokenDto

/**
 * Maps each token collected in [SubscriptionViewModel.subscribeUserInAppBilling] to a billing result.
 */
class SubscribeUserInAppBillingCollector(
    private val downstream: FlowCollector<UiResult<String>>,
    private val viewModel: SubscriptionViewModel,
    private val callback: () -> Unit,
) : FlowCollector<FcmTokenDto> {

    /**
     * Each token is converted and forwarded in order, so one upstream emission yields exactly one
     * billing result; conversion suspends the source until downstream finishes emitting.
     */
    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.subscribeUserInAppBillingConverter.convert(value, callback)

        downstream.emit(mapped)
    }
}
