/*
 * Keeps one Play Billing client per process, built and connected in onCreate and disconnected in
 * onDestroy of the lifecycle it observes. Connection state, stored subscriptions and new purchases
 * go out as shared flows that replay their latest value, and subscription details go out as
 * LiveData keyed by product id. On a successful connection the details of the product list are
 * fetched at once. queryPurchases, launchBillingFlow and acknowledgePurchase need onCreate to have
 * run first.
 */
package com.dornenix.presentation_subscription.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One Play Billing connection for the app, opened and closed with the lifecycle it observes.
 */
class BillingClientLifecycle private constructor(private val applicationContext: Context) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Built in onCreate; any method that reads it before then throws.
     */
    private lateinit var billingClient: BillingClient

    /**
     * A replay of 1 lets a collector that arrives after setup still receive the latest state.
     */
    private val _billingSetupFlow = MutableSharedFlow<Boolean>(replay = 1)
    /** true once the client is connected, false when setup fails. */
    val billingSetupFlow: SharedFlow<Boolean> = _billingSetupFlow.asSharedFlow()

    private val _purchaseUpdates = MutableSharedFlow<List<Purchase>>(replay = 1)
    /** Purchases the store already holds, as answered by [queryPurchases]. */
    val purchaseUpdates: SharedFlow<List<Purchase>> = _purchaseUpdates.asSharedFlow()

    private val _purchases = MutableSharedFlow<List<Purchase>>(replay = 1)
    /** Purchases made through [launchBillingFlow]. */
    val purchases: SharedFlow<List<Purchase>> = _purchases.asSharedFlow()

    /**
     * Filled with postValue, so the billing callback can deliver it from any thread.
     */
    private val _productDetailsMap = MutableLiveData<Map<String, SkuDetails>>()
    val productDetailsMap: LiveData<Map<String, SkuDetails>> = _productDetailsMap

    override fun onCreate(owner: LifecycleOwner) {
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        if (!billingClient.isReady) billingClient.startConnection(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady) billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK counts as connected; every other response code emits false and skips the product
        // query.
        val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        _billingSetupFlow.tryEmit(connected)
        if (connected) queryProductDetails()
    }

    override fun onBillingServiceDisconnected() {
        // Only reports the loss; nothing here starts the connection again.
        _billingSetupFlow.tryEmit(false)
    }

    private fun queryProductDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(LIST_OF_PRODUCTS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null list becomes an empty map; otherwise each SkuDetails is keyed by its sku,
                // so subscription_monthly_01 maps to its details. A failed query posts nothing.
                _productDetailsMap.postValue(skuDetailsList.orEmpty().associateBy { it.sku })
            }
        }
    }

    fun queryPurchases() {
        // When not connected it returns without emitting, and a failed query emits nothing either,
        // so collectors keep the last replayed list.
        if (!billingClient.isReady) return
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _purchaseUpdates.tryEmit(purchasesList)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only OK results reach collectors; other codes, such as a cancelled purchase, emit
        // nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            _purchases.tryEmit(purchases.orEmpty())
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // Returns SERVICE_DISCONNECTED without touching the client when it is not connected;
        // otherwise returns the client's own response code.
        if (!billingClient.isReady) return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        return billingClient.launchBillingFlow(activity, params).responseCode
    }

    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Suspends until the client's callback resumes it with true for OK and false for any other
        // code.
        return suspendCancellableCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { billingResult ->
                continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }

    companion object {
        private val LIST_OF_PRODUCTS = listOf("subscription_monthly_01")

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Double-checked lazy singleton that keeps only the application context, so no activity is
         * held.
         */
        fun getInstance(context: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(context.applicationContext).also { INSTANCE = it }
            }
    }
}
