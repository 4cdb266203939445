/*
 * Forwards each subscription status emission to the downstream collector exactly as received. When
 * the downstream emit suspends, the upstream source waits too.
 */
package com.dornenix.presentation_subscription.viewmodel

import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase
import kotlinx.coroutines.flow.FlowCollector
import result.FcmTokenDto

internal class UserSubscriptionStatusMappingCollector(
    private val downstream: FlowCollector<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>>
) : FlowCollector<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>> {

    override suspend fun emit(value: FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>) {
        downstream.emit(value)
    }
}
