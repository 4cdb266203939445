/*
 * Sits between the raw payment-details source and the downstream collector. It converts each
 * emission with the view model's paymentDetailsConverter and emits the result downstream, one
 * output per input, in arrival order.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import com.dornenix.domain_subscription.entity.PaymentDetails
import kotlinx.coroutines.flow.FlowCollector
import domain.FcmTokenDto

internal class PaymentDetailsMappingCollector(
    private val downstream: FlowCollector<UiResult<List<PaymentDetails>>>,
    private val viewModel: SubscriptionViewModel
) : FlowCollector<FcmTokenDto<List<PaymentDetails>>> {

    override suspend fun emit(value: FcmTokenDto<List<PaymentDetails>>) {
        val mapped = viewModel.paymentDetailsConverter.convert(
            input = value
        )
        downstream.emit(mapped)
    }
}
