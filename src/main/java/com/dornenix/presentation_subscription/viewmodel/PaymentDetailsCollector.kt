/*
 * Forwards each payment-details result to the view model's state and, on success, copies its data
 * into the view model's list.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import com.dornenix.domain_subscription.entity.PaymentDetails
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsCollector(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<UiResult<List<PaymentDetails>>> {

    override suspend fun emit(value: UiResult<List<PaymentDetails>>) {
        viewModel.paymentDetailsState.emit(value)
        if (value is UiResult.Success) {
            // Clearing and then calling addAll replaces the list wholesale, and this runs only
            // after the state emit returns. Loading and error results leave the previous entries
            // in place.
            viewModel.paymentDetailsList.clear()
            viewModel.paymentDetailsList.addAll(value.data)
        }
    }
}
