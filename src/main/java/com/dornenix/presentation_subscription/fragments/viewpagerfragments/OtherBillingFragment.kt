/*
 * Lists the non-mobile payment options and shows a `ViewPager2` with one page per recognised
 * option id. The list and the pager keep each other in step: tapping an option calls
 * `showPackages`, which scrolls the pager, and each page change sets the selection flags in the
 * list. `onViewCreated` loads the options, preselects one and builds the pager, in that order. The
 * view model is shared through the subscription navigation graph.
 */
package com.dornenix.presentation_subscription.fragments.viewpagerfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.dornenix.domain_subscription.entity.PaymentDetails
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActionIds
import adapter.PaymentDetailsAdapter
import app.ui.bindings.PagerListBinding
import app.subscription.fragment.HiltOtherBillingBaseFragment
import fragments.ViewPagerFragmentAdapter
import fragments.ViewPagerFragmentAdapter.ViewPagerFragment

@AndroidEntryPoint
class OtherBillingFragment : HiltOtherBillingBaseFragment<PagerListBinding>(){

    private val TAG = OtherBillingFragment::class.java.simpleName

    /**
     * The adapter calls `showPackages` with the id of the payment option that was tapped.
     */
    private val paymentModeAdapter = PaymentDetailsAdapter(::showPackages)

    private lateinit var paymentOptions: List<PaymentDetails>

    private val viewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)

    private fun loadPaymentOptions(){
        paymentOptions = viewModel.nonMobilePaymentDetailsList
    }

    private fun setUpAdapter(){
        binding.itemList.adapter = paymentModeAdapter
    }

    private fun selectDefaultPayment(){
        // If no option is selected, the first one is marked selected. An empty list stays empty.
        if(paymentOptions.firstOrNull { it.isSelected } == null){
            paymentOptions.firstOrNull()?.apply { isSelected = true }
        }

        paymentModeAdapter.submitList(paymentOptions)
    }

    private fun setUpViewPager(){
        val fragments = arrayListOf<ViewPagerFragment>()

        // Payment method ids mapped to their pager pages
        paymentOptions.forEach { option ->
            when(option.id){
                74L -> fragments.add(ViewPagerFragment(JazzCashFragment::class.java, null))
                73L -> fragments.add(ViewPagerFragment(EasypaisaFragment::class.java, null))
                71L -> fragments.add(ViewPagerFragment(PlaystoreFragment::class.java, null))
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Only the item at the page's position is flagged. For example, position 1 of
                // three items gives [false, true, false].
                paymentModeAdapter.currentList.forEachIndexed { pos, details ->
                    details.isSelected = pos == position
                }

                // The items are changed in place, so the whole list is rebound to redraw the
                // selection.
                paymentModeAdapter.notifyDataSetChanged()
            }
        })

        binding.viewPager.adapter = ViewPagerFragmentAdapter(this,fragments)
    }

    private fun showPackages(id : Long){
        // Uses the option's index in `paymentOptions` as the pager page and scrolls to it with
        // animation.
        paymentOptions.indexOfFirst { it.id == id }.let { index ->
            binding.viewPager.setCurrentItem(index, true)
        }
    }

    override fun onDestroyView() {
        // The pager adapter is detached before the view is destroyed.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewInflatedFlag) {
            setUpAdapter()
        }

        loadPaymentOptions()
        selectDefaultPayment()
        setUpViewPager()
    }

    override fun createBinding(inflater: LayoutInflater, mContainer: ViewGroup?): PagerListBinding =
        PagerListBinding.inflate(layoutInflater)
}
