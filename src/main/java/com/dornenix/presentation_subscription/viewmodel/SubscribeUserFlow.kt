/*
 * Turns a flow of raw subscribe responses into UI results. Each collect subscribes to the source
 * again through a SubscribeUserMappingCollector and passes along the fallback that the converter
 * uses as onDomainEmissionError.
 */
package com.dornenix.presentation_subscription.viewmodel

import app.core.mapping.UiResult
import message.ApiMessage
import domain.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeUserFlow(
    private val source: Flow<FcmTokenDto<ApiMessage>>,
    private val viewModel: SubscriptionViewModel,
    private val fallback: () -> ApiMessage?
) : Flow<UiResult<ApiMessage>> {

    override suspend fun collect(collector: FlowCollector<UiResult<ApiMessage>>) {
        source.collect(
            SubscribeUserMappingCollector(
                downstream = collector,
                viewModel = viewModel,
                fallback = fallback
            )
        )
    }
}
