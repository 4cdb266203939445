/*
 * Connects a BillingClientLifecycle to the UI for purchases. It looks up the cached SkuDetails for
 * a product id, wraps them in BillingFlowParams and hands them to whoever collects purchaseFlow.
 * It also reports the result of acknowledging a purchase token through acknowledgedState.
 * setBillingClientLifecycle must run before either action, because both read lateinit fields that
 * it sets and would otherwise throw UninitializedPropertyAccessException.
 */
package com.dornenix.presentation_subscription.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.dornenix.presentation_subscription.billing.BillingClientLifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class BillingViewModel : ViewModel() {

    private lateinit var billingClientLifecycle: BillingClientLifecycle

    private lateinit var productsWithProductDetails: LiveData<Map<String, SkuDetails>>

    /**
     * A rendezvous channel: send suspends until a collector of purchaseFlow takes the params. Each
     * params object reaches only one collector and is not replayed to later ones.
     */
    private val purchaseEvents = Channel<BillingFlowParams>()
    val purchaseFlow: Flow<BillingFlowParams> = purchaseEvents.receiveAsFlow()

    /**
     * Starts as null, meaning no acknowledgment has finished yet, and afterwards holds the latest
     * result.
     */
    private val acknowledged = MutableStateFlow<Boolean?>(null)
    val acknowledgedState: StateFlow<Boolean?> = acknowledged.asStateFlow()

    /**
     * Billing 4 takes the product's SkuDetails directly.
     */
    private fun buildQueryParams(productDetails: SkuDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setSkuDetails(productDetails)
            .build()
    }

    fun setBillingClientLifecycle(billingClientLifecycle: BillingClientLifecycle) {
        this.billingClientLifecycle = billingClientLifecycle
        // Keeps the LiveData itself and reads its value only at purchase time, so products loaded
        // after this call are still found.
        this.productsWithProductDetails = billingClientLifecycle.productDetailsMap
    }

    fun acknowledgePurchase(token: String) {
        // Runs on Dispatchers.IO, so the call to the billing client stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val isAcknowledged = billingClientLifecycle.acknowledgePurchase(token)
            "acknowledgePurchase: $isAcknowledged"
            acknowledged.emit(isAcknowledged)
        }
    }

    fun buyBasePlans(product: String) {
        viewModelScope.launch {
            // If the map has not loaded yet, or has no entry for this id, the coroutine ends and
            // no purchase event is sent.
            val productDetails = productsWithProductDetails.value?.get(product) ?: return@launch
            val billingParams = buildQueryParams(productDetails)
            purchaseEvents.send(billingParams)
        }
    }

    companion object
}
