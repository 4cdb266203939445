/*
 * Wraps the subscription status source without changing its type. Each collect subscribes to the
 * source again and passes every item through a UserSubscriptionStatusMappingCollector, which
 * forwards it unchanged, so the wrapper adds no conversion.
 */
package com.dornenix.presentation_subscription.viewmodel

import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.FcmTokenDto

internal class UserSubscriptionStatusFlow(
    private val source: Flow<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>>
) : Flow<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>> {

    override suspend fun collect(collector: FlowCollector<FcmTokenDto<GetUserSubscriptionStatusUseCase.Response>>) {
        source.collect(
            UserSubscriptionStatusMappingCollector(
                downstream = collector
            )
        )
    }
}
