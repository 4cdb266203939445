/*
 * Handles in-app billing subscriptions. The token collector converts each token, together with its
 * callback, into a result for the downstream collector. The other collector publishes every result
 * to inAppBillingEvents, then refreshes status and logs analytics on success, or logs a payment
 * failure on error.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import kotlinx.coroutines.flow.FlowCollector
import token.FcmTokenDto

internal class SubscribeUserInAppBillingCollector(
    private val viewModel: SubscriptionViewModel,
    private val productId: Long
) : FlowCollector<UiResult<String>> {

    override suspend fun emit(value: UiResult<String>) {
        viewModel.inAppBillingEvents.emit(value)
        if (value is UiResult.Success) {
            viewModel.refreshUserSubscriptionStatus()

            // The product id doubles as the product name, so 42 is logged as "42". The purchase is
            // always reported as not discounted.
            viewModel.analyticsLogger.logSubscribeViaInApp(
                productId = productId,
                isDiscounted = false,
                productName = productId.toString()
            )
        } else if (value is UiResult.Error) {
            viewModel.analyticsLogger.paymentFailureEvent(paymentMethod = "in_app_billing")
        }
    }
}

/**
 * Maps each token collected in [SubscriptionViewModel.subscribeUserInAppBilling] to a billing result.
 */
class SubscribeUserInAppBillingTokenCollector(
    private val downstream: FlowCollector<UiResult<String>>,
    private val viewModel: SubscriptionViewModel,
    private val callback: () -> Unit,
) : FlowCollector<FcmTokenDto> {

    override suspend fun emit(value: FcmTokenDto) {
        val mapped = viewModel.subscribeUserInAppBillingConverter.convert(value, callback)

        downstream.emit(mapped)
    }
}
