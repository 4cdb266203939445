/*
 * Adapts a flow of raw payment-detail emissions into UI results. Each collect subscribes to the
 * source again and sends every item through a PaymentDetailsMappingCollector, which converts it
 * with the view model's converter before passing it to the caller's collector.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import com.dornenix.domain_subscription.entity.PaymentDetails
import domain.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsFlow(
    private val source: Flow<FcmTokenDto<List<PaymentDetails>>>,
    private val viewModel: SubscriptionViewModel
) : Flow<UiResult<List<PaymentDetails>>> {

    override suspend fun collect(collector: FlowCollector<UiResult<List<PaymentDetails>>>) {
        source.collect(
            PaymentDetailsMappingCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
