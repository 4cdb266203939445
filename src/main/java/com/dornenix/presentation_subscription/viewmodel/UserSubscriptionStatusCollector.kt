package com.dornenix.presentation_subscription.viewmodel

import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase
import result.FcmTokenDto
import kotlinx.coroutines.flow.FlowCollector

// Emitted values are ignored; collecting only drives the upstream flow.
internal object UserSubscriptionStatusCollector : FlowCollector<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>> {
    /**
     * Returns Unit for every value, including failures, so nothing reaches the view model from
     * here.
     */
    override suspend fun emit(value: FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>) = Unit
}
