/*
 * Shows the subscription payment options as a tab pager whose tabs are built from payment details
 * loaded through a subscription view model scoped to the navigation graph. When the view is
 * created, it starts collectors on two flows, requests payment details, and asks a fragment-scoped
 * SMS view model to generate payment option SMS, in that order. A successful payment details
 * result builds the tabs. Error and no-internet states show alerts, and the no-internet alert
 * offers a retry. Subscribe outcomes arrive on a second flow and are shown as alert sheets.
 */
package com.dornenix.presentation_subscription.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.core.mapping.UiResult
import app.subscription.fragment.MobileLinkingFragment
import app.ui.bindings.TabPagerBinding
import app.ui.fragment.PaymentOptionsBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import com.dornenix.domain_subscription.entity.PaymentDetails
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.MobileBillingFragment
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment
import com.dornenix.presentation_subscription.viewmodel.PaymentOptionsSMSViewModel
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import fragments.ViewPagerFragmentAdapter
import fragments.ViewPagerFragmentAdapter.ViewPagerFragment
import navigation.ActionIds
import ue.StringRes

class PaymentOptionsFragment : PaymentOptionsBaseFragment<TabPagerBinding>() {
    private val tag = PaymentOptionsFragment::class.java.simpleName

    /**
     * Scoped to the subscription navigation graph, so its state, such as subscriberId and payment
     * details, is shared with other fragments in that graph.
     */
    private val subscriptionViewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)
    /**
     * Scoped to this fragment alone, so a new instance comes with each new fragment.
     */
    private val smsViewModel: PaymentOptionsSMSViewModel by viewModels()
    /**
     * Fills titles and page fragments in two parallel lists, so index i of each describes the same
     * tab. With one Mobile_Billing entry and one other entry, the tabs are [mobile billing,
     * other]. With only non-mobile entries and a blank subscriberId, they are [mobile linking,
     * other]. With a subscriberId set, only [other] remains, and an empty list then gives no tabs.
     */
    private fun setupTabs(list: List<PaymentDetails>) {
        val vpFragments = mutableListOf<ViewPagerFragment>()
        val tabList = mutableListOf<String>()

        val viewPager: ViewPager2 = binding.viewPager
        // Swiping is disabled, so pages change only when a tab is selected.
        viewPager.isUserInputEnabled = false

        // Mobile billing always comes first when present, and it also sets the toolbar title and
        // shows the title view.
        if (list.any { it.type == PaymentType.Mobile_Billing }) {
            tabList.add(getString(StringRes.txt_mobile_billing))
            vpFragments.add(ViewPagerFragment(MobileBillingFragment::class.java, null))
            with(binding) {
                toolbar.title = getString(StringRes.please_select_package_to_proceed)
                titleView.show()
            }
        } else {
            // Add Mobile linking screen
            if (subscriptionViewModel.subscriberId.isNullOrBlank()) {
                binding.titleView.hide()
                tabList.add(getString(StringRes.txt_mobile_linking))
                vpFragments.add(ViewPagerFragment(MobileLinkingFragment::class.java, null))
            }
        }

        // A single "other" tab is added however many non-mobile entries there are.
        if (list.any { it.type != PaymentType.Mobile_Billing }) {
            tabList.add(getString(StringRes.txt_other))
            vpFragments.add(ViewPagerFragment(OtherBillingFragment::class.java, null))
        }

        // A fresh adapter replaces the old one on every Success emission that reaches setupTabs.
        binding.viewPager.adapter = ViewPagerFragmentAdapter(this, vpFragments)
        // The mediator asks configureTab for each position, so tabList and vpFragments must keep
        // the same size and order.
        TabLayoutMediator(binding.tabStrip, viewPager) { tab, position ->
            configureTab(tabList, tab, position)
        }.attach()
    }

    private fun configureTab(tabList: MutableList<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabList[position]
    }

    /**
     * The result is not returned here; it arrives later on paymentDetailsStateFlow.
     */
    private fun fetchSubscription() {
        subscriptionViewModel.getPaymentDetails()
    }

    private fun setObservers() {
        // Idle shows the loader, and every other state hides it. Only Success builds tabs, and the
        // no-internet retry simply calls fetchSubscription again.
        collectLatestLifeCycleFlow(this, subscriptionViewModel.paymentDetailsStateFlow) { uiResult ->
            when (uiResult) {
                is UiResult.Error -> {
                    showErrorAlert(uiResult.errorMessage)
                    Log.d(tag, "onCreate: ${uiResult.errorMessage}")
                    binding.loadingBar.hide()
                }

                UiResult.Idle -> {
                    binding.loadingBar.show()
                    Log.d(tag, "onCreate: Idle")
                }

                is UiResult.Success -> {
                    Log.d(tag, "onCreate: ${uiResult.data}")
                    binding.loadingBar.hide()
                    setupTabs(uiResult.data)
                }

                is UiResult.NoInternetError -> {
                    // Handle no internet connection error with a retry option
                    showInternetErrorAlert {
                        // This lambda is the retry action.
                        // Call the function that fetches the data.
                        fetchSubscription()
                    }
                    // Hide the loading indicator as the operation has failed (due to no internet)
                    binding.loadingBar.hide()
                    Log.d(tag, "onCreate: No Internet ${uiResult.errorMessage}")
                }
            }
        }

        // Handled like the flow above, but success and failure are both reported through alert
        // sheets with an OK label, an empty second label and an empty callback. On no internet,
        // the retry calls result.retry, so nothing happens when it is null.
        collectLatestLifeCycleFlow(this, subscriptionViewModel.subscribeEventsFlow) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.loadingBar.hide()
                    Log.d(tag, "onCreate: ${result.errorMessage}")
                    // Error code "-2" shows the fixed invalid MSISDN text instead of the server
                    // message. Any other code shows errorMessage as given.
                    if (result.errorCode == "-2") {
                        showAlertSheetWithYesNo(
                            getString(StringRes.txt_invalid_msisdn),
                            getString(StringRes.txt_btn_ok),
                            ""
                        ) {

                        }
                    } else {
                        showAlertSheetWithYesNo(
                            result.errorMessage,
                            getString(StringRes.txt_btn_ok),
                            ""
                        ) {

                        }
                    }
                }

                UiResult.Idle -> {
                    binding.loadingBar.show()
                    Log.d(tag, "onCreate: Idle")
                }

                is UiResult.Success -> {
                    showAlertSheetWithYesNo(
                        result.data.message,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ) {

                    }
                    Log.d(tag, "onCreate: ${result.data}")
                    binding.loadingBar.hide()
                }

                is UiResult.NoInternetError -> {
                    // Handle no internet connection error with a retry option
                    showInternetErrorAlert {
                        // This lambda is the retry action.
                        result.retry?.invoke()
                    }
                    // Hide the loading indicator as the operation has failed (due to no internet)
                    binding.loadingBar.hide()
                    Log.d(tag, "onCreate: No Internet ${result.errorMessage}")
                }
            }
        }
    }

    override fun onDestroyView() {
        // Done before the super call, so the pager no longer holds an adapter that references this
        // fragment once the view is gone.
        binding.viewPager.adapter = null  // Release adapter
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Logged each time the view is created, including after returning from the back stack.
        analyticsLogger.screenViewEvent("Go Pro Screen")

        setObservers()
        fetchSubscription()
        smsViewModel.generatePaymentOptionsSMS()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        return TabPagerBinding.inflate(layoutInflater)
    }
}
