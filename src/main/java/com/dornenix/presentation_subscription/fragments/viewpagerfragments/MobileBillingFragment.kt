/*
 * Shows the mobile-billing subscription packages in a list, marks the first one as selected when
 * none is, and subscribes the user to the selected package when the save button is pressed.
 * `onViewCreated` runs the steps in order: it loads `packages` from the shared view model, then
 * submits the list, then starts the subscriber-id observer and sets up the terms text. `packages`
 * has to be assigned before `setPackageList` reads it. The subscribe call passes the view model a
 * retry lambda that refers to itself.
 */
package com.dornenix.presentation_subscription.fragments.viewpagerfragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.domain_subscription.entity.SubscriptionPackage
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActionIds
import adapter.SubscriptionPackageAdapter
import app.ui.bindings.DetailFormBinding
import app.ui.fragment.PaymentOptionsFragmentDirections
import app.subscription.fragment.HiltMobileBillingBaseFragment
import resources.ColorRes
import resources.StringRes

@AndroidEntryPoint
class MobileBillingFragment : HiltMobileBillingBaseFragment<DetailFormBinding>(){

    private val TAG = MobileBillingFragment::class.java.simpleName

    private val packageAdapter = SubscriptionPackageAdapter()

    /**
     * Assigned only in `loadPackages`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var packages: List<SubscriptionPackage>

    /**
     * Scoped to the subscription navigation graph, so every fragment in that graph that uses the
     * same call gets this same view model instance.
     */
    private val viewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)

    private fun setUpAdapter(){
        binding.itemList.adapter = packageAdapter
    }

    private fun setPackageList(){
        // Keeps at least one package selected: for [A, B] with none selected, A becomes selected.
        // An empty list is left as it is and submitted empty.
        if(packages.firstOrNull { it.isSelected } == null){
            packages.firstOrNull()?.apply {
                isSelected = true
            }
        }

        packageAdapter.submitList(packages)
    }

    private fun setObservers(){
        // Each emitted id gets a leading plus sign, so 123 is shown as "+123".
        collectLatestLifeCycleFlow(this,viewModel.subscriberIdStateFlow){userId ->
            binding.passwordInput.setText("+$userId")
        }
    }

    private fun subscribeUser(){
        // With no packages, nothing is sent and the callback is never built.
        if(packageAdapter.currentList.isEmpty()) return

        // The variable is declared nullable first so the lambda assigned to it can refer to itself
        // as `retry`.
        var callback : (() -> Unit)? = null

        // The view model receives this same callback to call again later
        callback = {
            val packageId = packageAdapter.currentList.firstOrNull { it.isSelected }?.id!!
            viewModel.subscribeUser(packageID = packageId, paymentMethodId = null, msisdn = null, retry = callback!!)
        }

        // The first attempt runs here. A retry calls the same lambda, which looks up the selected
        // package again at that time.
        callback()
    }

    private fun loadPackages(){
        packages = viewModel.findSubscriptionPackages(PaymentType.Mobile_Billing, null)
    }

    private fun setUpPaymentTerms(){
        binding.saveButton.setOnClickListener { subscribeUser() }

        // The span is added to the terms string and the result is shown in `messageView`. Pressing
        // the span opens the terms page in the web view.
        val clickableString = getString(StringRes.paymentTerms)
        val ss = SpannableStringBuilder(clickableString).apply {
            // This clickable span and the colour span below both cover characters 2 to 19, because
            // the end index 20 is not included.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val question = getString(StringRes.termsTitle)
                    val url = "https://music.example/terms.html"
                    val action = PaymentOptionsFragmentDirections.actionPaymentOptionsFragmentToWebViewFragment(question, url)
                    findNavController().navigateSafely(action)
                }
            }, 2, 20, 0)

            val foreground = ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorRes.linkColor))
            setSpan(foreground, 2, 20, 0)
        }

        // Without a `LinkMovementMethod`, a `ClickableSpan` does not receive taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.setText(ss, TextView.BufferType.SPANNABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressIndicator.setVisibilityAfterHide(View.GONE)

        // The list adapter is attached only when the base class's `viewInflatedFlag` is true.
        if (viewInflatedFlag) {
            setUpAdapter()
        }

        loadPackages()
        setPackageList()
        setObservers()

        setUpPaymentTerms()
    }

    /**
     * Inflates with the fragment's own `layoutInflater` and no parent container. The `inflater`
     * and `mContainer` arguments are not used.
     */
    override fun createBinding(inflater: LayoutInflater, mContainer: ViewGroup?): DetailFormBinding = DetailFormBinding.inflate(layoutInflater)
}
