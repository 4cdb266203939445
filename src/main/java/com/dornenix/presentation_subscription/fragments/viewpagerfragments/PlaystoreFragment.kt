/*
 * Shows Google Play subscription packages with a formatted price and a buy button, then drives the
 * in-app purchase and the backend sign-up. onViewCreated must load packages before updatePrice
 * reads them, and must set up the billing client before setObservers uses it. Both are lateinit,
 * so a different order throws. Product details from the billing client overwrite the first
 * package's price. A new purchase is sent to the subscription view model and then acknowledged.
 * The results of that call drive the progress indicator and alert sheets.
 */
package com.dornenix.presentation_subscription.fragments.viewpagerfragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.domain_subscription.entity.SubscriptionPackage
import com.dornenix.presentation_subscription.billing.BillingClientLifecycle
import com.dornenix.presentation_subscription.viewmodel.BillingViewModel
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.core.mapping.UiResult
import app.subscription.fragment.HiltPlaystoreBaseFragment
import app.ui.bindings.DetailsBinding
import adapter.SubscriptionPackageAdapter
import navigation.ActionIds
import resources.StringRes

@AndroidEntryPoint
class PlaystoreFragment : HiltPlaystoreBaseFragment<DetailsBinding>() {
    private val tag = PlaystoreFragment::class.java.simpleName
    private val adapter = SubscriptionPackageAdapter()
    /**
     * Assigned in loadPackages and read by updatePrice and the product details observer, so
     * loadPackages must run first.
     */
    private lateinit var packages: List<SubscriptionPackage>
    /**
     * Assigned in setupBillingClient; setObservers reads it, so that call has to come later.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Scoped to the ActionIds.subscriptionGraph navigation graph, so other fragments in that graph
     * share this instance; billingViewModel below belongs to this fragment only.
     */
    private val subscriptionViewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)
    private val billingViewModel: BillingViewModel by viewModels()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailsBinding {
        return DetailsBinding.inflate(layoutInflater)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later hide() calls leave the indicator GONE, so it stops taking layout space.
        this.binding.progressIndicator.setVisibilityAfterHide(View.GONE)
        loadPackages()
        // The adapter is attached only when the base class's viewInflatedFlag is set; submitList
        // in updatePrice still runs either way.
        if (viewInflatedFlag) {
            setupAdapter()
        }
        updatePrice()
        setupBillingClient()
        setupClickListeners()
        setObservers()
    }
    private fun loadPackages() {
        packages = subscriptionViewModel.findSubscriptionPackages(PaymentType.GOOGLE, 71L)
    }
    private fun setupAdapter() {
        this.binding.itemList.adapter = adapter
    }
    private fun setupBillingClient() {
        billingClientLifecycle = BillingClientLifecycle.getInstance(requireContext())
        // Registering the billing client as an observer ties its lifecycle callbacks to this
        // fragment's view, not to the fragment itself.
        viewLifecycleOwner.lifecycle.addObserver(billingClientLifecycle)
        billingViewModel.setBillingClientLifecycle(billingClientLifecycle)
    }
    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {
            billingViewModel.buyBasePlans("subscription_monthly_01")
        }
    }

    private fun updatePrice() {
        // If no package is selected, the first one is marked selected. An empty list leaves
        // nothing selected and yields a null price.
        if (packages.firstOrNull { it.isSelected } == null)
            packages.firstOrNull()?.isSelected = true
        adapter.submitList(packages)

        // Strip a trailing ".00" or ".0" from the displayed price
        if(packages.firstOrNull()?.price?.endsWith(".00") == true) {
            // For example, "9.00" has length 4, so substring(0, 1) gives "9". "9.0" loses two
            // characters and also gives "9". "9.50" matches neither branch and is shown unchanged.
            binding.firstText.text = getString(
                StringRes.txt_price, packages.firstOrNull()?.price?.substring(
                    0,
                    (packages.firstOrNull()?.price?.length ?: 0) - 3
                )
            )
        } else if(packages.firstOrNull()?.price?.endsWith(".0") == true) {
            binding.firstText.text = getString(
                StringRes.txt_price, packages.firstOrNull()?.price?.substring(
                    0,
                    (packages.firstOrNull()?.price?.length ?: 0) - 2
                )
            )
        }else {
            binding.firstText.text = getString(StringRes.txt_price, packages.firstOrNull()?.price)
        }

    }

    private fun setObservers() {
        // Purchase flow initiation
        collectLatestLifeCycleFlow(this, billingViewModel.purchaseFlow) {billingResult->
            billingResult?.let {
                // Only non-null emissions start the Play purchase screen, which is launched on the
                // hosting activity.
                billingClientLifecycle.launchBillingFlow(requireActivity(), it)
            }
        }

        // Monitor products query result
        billingClientLifecycle.productDetailsMap.observe(viewLifecycleOwner) { productDetailsMap ->
            // Update UI with product details
            val monthlyProductId = "subscription_monthly_01"
            // This uses the same product id that the buy button passes to buyBasePlans.
            val productDetails = productDetailsMap?.get(monthlyProductId)

            // A missing product leaves the price as it was.
            val productPrice = productDetails?.price

            // This writes into the first package, the one updatePrice displays. first() requires
            // the list to be non-empty here.
            productPrice?.let { packages.first().price = it }

            // Runs on every emission, which reformats the price and resubmits the list even if
            // nothing changed.
            updatePrice()
        }

        // Monitor purchases
        collectLatestLifeCycleFlow(this, billingClientLifecycle.purchases) { purchaseList ->
            Log.d(tag, "PURCHASES: $purchaseList")
            // Only the first purchase in the list is used; any others are logged and nothing more.
            if(purchaseList.isNotEmpty()) {
                val purchaseToken = purchaseList.first().purchaseToken
                val orderId = purchaseList.first().purchaseTime

                // Calls the backend with itself as callback, then acknowledges the purchase
                lateinit var onSuccess: () -> Unit
                // Declaring the variable first with lateinit lets the lambda pass itself to
                // subscribeUserInAppBilling before the assignment finishes.
                onSuccess = {
                    subscriptionViewModel.subscribeUserInAppBilling(purchaseToken, orderId, false, true, onSuccess)
                    billingViewModel.acknowledgePurchase(purchaseToken)
                }

                // The first backend call and acknowledgement happen at once, for each non-empty
                // purchases emission.
                onSuccess()
            }
        }

        // Observe API results
        collectLatestLifeCycleFlow(this, subscriptionViewModel.inAppBillingEventsFlow) { uiResult ->
            when (uiResult) {
                is UiResult.Idle -> {
                    // Idle is treated as a request in progress, so the indicator is shown.
                    binding.progressIndicator.show()
                    Log.d(tag, "setObservers: ")
                }
                is UiResult.Error -> {
                    binding.progressIndicator.hide()
                    // Shows the server's error text with an OK label; the click callback does
                    // nothing.
                    showAlertSheetWithYesNo(
                        uiResult.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ) { }
                    Log.d(tag, "setObservers: ${uiResult.errorMessage}")
                }
                is UiResult.NoInternetError -> {
                    binding.progressIndicator.hide()
                    // The retry action, if the result carries one, runs when the user acts on the
                    // internet alert.
                    showInternetErrorAlert {
                        uiResult.retry?.invoke()
                    }
                    Log.d(tag, "setObservers: ${uiResult.errorMessage}")
                }
                is UiResult.Success -> {
                    binding.progressIndicator.hide()
                    Log.d(tag, "setObservers: ${uiResult.data}")
                    // Shows the message from the response data; dismissing the sheet triggers
                    // nothing further.
                    showAlertSheetWithYesNo(
                        uiResult.data.message,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ) { }
                }
            }
        }

        // Monitor acknowledgment state
        collectLatestLifeCycleFlow(this, billingViewModel.acknowledgedState) { state ->
            Log.d(tag, "acknowledgedStatusFlow: $state")
        }

    }
}
