/*
 * Turns a flow of FcmTokenDto values into a flow of string UiResult values by handing each source
 * token to a SubscribeUserInAppBillingTokenCollector.
 */
package com.dornenix.presentation_subscription.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult
import token.FcmTokenDto

/**
 * Token flow of [SubscriptionViewModel.subscribeUserInAppBilling] mapped to billing results.
 */
class SubscribeUserInAppBillingFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: SubscriptionViewModel,
    private val callback: () -> Unit,
) : Flow<UiResult<String>> {

    override suspend fun collect(collector: FlowCollector<UiResult<String>>) {
        // Each collect call wraps the caller's collector anew, so every collection of this flow
        // collects the source separately.
        source.collect(SubscribeUserInAppBillingTokenCollector(collector, viewModel, callback))
    }
}
