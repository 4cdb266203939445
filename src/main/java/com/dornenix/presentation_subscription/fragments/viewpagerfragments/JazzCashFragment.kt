/*
 * Shows the same wallet package list and terms link as the sibling screen, but it submits by
 * navigating to a dedicated web view rather than calling the view model. Packages are looked up
 * with PaymentType.WALLET and 74. onViewCreated loads them before updatePackages reads the
 * lateinit list, then registers listeners and observes subscriberIdStateFlow to prefill
 * passwordInput. A blank passwordInput blocks submission with an alert. Otherwise the selected
 * package id and the trimmed text are passed as navigation arguments.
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
import adapter.SubscriptionPackageAdapter
import app.ui.bindings.SignUpFormBinding
import app.ui.fragment.PaymentOptionsFragmentDirections
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.subscription.fragment.HiltJazzCashBaseFragment
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.domain_subscription.entity.SubscriptionPackage
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import navigation.ActionIds
import resources.ColorRes
import resources.StringRes

class JazzCashFragment : HiltJazzCashBaseFragment<SignUpFormBinding>() {
    private val tag: String = JazzCashFragment::class.java.simpleName
    /**
     * Created once per fragment, this adapter keeps its submitted list across view recreation. It
     * is attached to itemList only when viewInflatedFlag is set.
     */
    private val packagesAdapter = SubscriptionPackageAdapter()
    /**
     * Reading this before loadPackages runs throws UninitializedPropertyAccessException.
     */
    private lateinit var packages: List<SubscriptionPackage>
    /**
     * The view model is scoped to the subscription navigation graph and shared with the other
     * fragments in that graph.
     */
    private val viewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)

    private fun setObserver() {
        collectLatestLifeCycleFlow(viewModel.subscriberIdStateFlow) {
            // Each emission overwrites the current text in passwordInput.
            binding.passwordInput.setText(it)
        }
    }

    private fun submitPayment() {
        // Nothing is submitted if no package is selected. updatePackages selects one unless the package
        // list is empty. The phone number is trimmed before it goes to the web view.
        val packageId = packagesAdapter.currentList.firstOrNull { it.isSelected }?.id ?: return
        val action =
            PaymentOptionsFragmentDirections.actionPaymentOptionsFragmentToJazzCashWebViewFragment(
                packageId,
                binding.passwordInput.text.toString().trim()
            )
        findNavController().navigateSafely(action)
    }

    private fun loadPackages() {
        // This reloads the list on every onViewCreated.
        packages = viewModel.findSubscriptionPackages(PaymentType.WALLET, 74)
    }

    private fun registerListeners() {
        binding.signUpButton.setOnClickListener {
            onSubmitClick(it)
        }
        // Both spans cover characters 2 up to but not including 20 of termsText, so that string
        // must hold at least 20 characters.
        val spanned = SpannableStringBuilder(getString(StringRes.termsText)).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the span opens the general web view with the terms label and
                    // address, not the payment web view.
                    val action = PaymentOptionsFragmentDirections.actionPaymentOptionsFragmentToWebViewFragment(
                        getString(StringRes.termsLinkLabel),
                        "https://music.example/terms.html"
                    )
                    findNavController().navigateSafely(action)
                }
            }, 2, 20, 0)
            // The colour span covers the same range so that the tappable text looks like a link.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.linkColor
                    )
                ), 2, 20, 0
            )
        }
        // LinkMovementMethod is what routes taps to the ClickableSpan.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.setText(spanned, TextView.BufferType.SPANNABLE)
    }

    private fun onSubmitClick(it: View) {
        // isBlank treats "" and "   " alike, so whitespace-only input also shows the alert. Text
        // like " 12 " passes and is trimmed later.
        if (binding.passwordInput.text.toString().isBlank())
            // The third label is an empty string and the action lambda is empty, so this branch
            // only shows the alert.
            showAlertSheetWithYesNo(
                getString(StringRes.txt_invalid_msisdn),
                getString(StringRes.ok),
                ""
            ) {}
        else {
            // Navigation starts before the keyboard is hidden, the reverse of the order on the
            // sibling screen.
            submitPayment()
            hideKeyboard()

        }
    }

    private fun setupAdapter() {
        binding.itemList.adapter = packagesAdapter
    }

    private fun updatePackages() {
        // Preselect the first package when none is selected
        if (packages.firstOrNull { it.isSelected } == null) {
            // With [A, B] and none selected, A becomes selected. An existing selection is kept,
            // and an empty list leaves nothing to select.
            packages.firstOrNull()?.isSelected = true
        }
        packagesAdapter.submitList(packages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)
        loadPackages()
        // The list is submitted to the adapter even when the adapter is not attached.
        if (viewInflatedFlag)
            setupAdapter()
        updatePackages()
        registerListeners()
        setObserver()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignUpFormBinding {
        // Uses the fragment's layoutInflater and no parent, so neither argument of this method is
        // used.
        return SignUpFormBinding.inflate(layoutInflater)
    }

}
