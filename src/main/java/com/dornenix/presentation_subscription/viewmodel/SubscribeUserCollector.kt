/*
 * Handles results of the mobile-billing subscribe request. Every result is first published to the
 * view model's subscribeEvents. A success then refreshes the subscription status and logs a
 * subscribe event, an error logs a payment failure, and any other result stops after publishing.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import message.ApiMessage
import model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SubscribeUserCollector(
    private val viewModel: SubscriptionViewModel,
    private val subscriberId: String?,
    private val user: User?,
    private val durationMs: Long,
    private val startTime: Ref.ObjectRef<Long>
) : FlowCollector<UiResult<ApiMessage>> {

    override suspend fun emit(value: UiResult<ApiMessage>) {
        viewModel.subscribeEvents.emit(value)
        if (value is UiResult.Success) {
            // Code "18" refreshes the subscription status after a delay
            if (value.data.code == "18") {
                viewModel.refreshUserSubscriptionStatus(delayMs = 5_000L)
            } else {
                viewModel.refreshUserSubscriptionStatus()
            }

            // startTime is read through the shared Ref when emit runs, so the value logged is
            // whatever the Ref holds at that moment. The subscription id falls back to the user's
            // msisdn when subscriberId is null.
            viewModel.analyticsLogger.logSubscribeUser(
                packageName = null,
                productId = null,
                subscriptionId = subscriberId ?: user!!.msisdn,
                price = null,
                durationMs = durationMs,
                startTime = startTime.element,
                billingCycle = null
            )
        } else if (value is UiResult.Error) {
            viewModel.analyticsLogger.paymentFailureEvent(paymentMethod = "mobile_billing")
        }
    }
}
