/*
 * Shows a list of wallet subscription packages and a terms message with a tappable link, then
 * subscribes the user to the selected package through the shared SubscriptionViewModel.
 * onViewCreated runs loadPackages before updatePackages, which must read the lateinit packages,
 * then wires the observer and the terms text. The view model's subscriberIdStateFlow fills
 * passwordInput. On submit, that text becomes viewModel.phoneNumber, and subscribeUserWallet
 * receives the selected package id, the number 73 and a callback that can repeat the same call.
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
import app.ui.bindings.LoginFormBinding
import app.ui.fragment.PaymentOptionsFragmentDirections
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.raltevia.presentation_common.base.BaseFragment
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.domain_subscription.entity.PaymentType
import com.dornenix.domain_subscription.entity.SubscriptionPackage
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import navigation.ActionIds
import resources.ColorRes
import resources.StringRes

class EasypaisaFragment : BaseFragment<LoginFormBinding>() {
    private val tag: String = EasypaisaFragment::class.java.simpleName
    /**
     * The adapter is created once per fragment instance, but setupAdapter attaches it to itemList
     * only when viewInflatedFlag is set.
     */
    private val packagesAdapter = SubscriptionPackageAdapter()
    /**
     * Reading this before loadPackages runs throws UninitializedPropertyAccessException.
     */
    private lateinit var packages: List<SubscriptionPackage>
    /**
     * The view model is scoped to the subscription navigation graph, so fragments in that graph
     * share one instance while the graph is on the back stack.
     */
    private val viewModel: SubscriptionViewModel by hiltNavGraphViewModels(ActionIds.subscriptionGraph)

    private fun loadPackages() {
        // This runs on every onViewCreated, so each new view gets a fresh list from the view
        // model.
        packages = viewModel.findSubscriptionPackages(PaymentType.WALLET, 73)
    }

    private fun setupTermsText() {
        binding.loginButton.setOnClickListener {
            onSubmitClick(it)
        }
        // Both spans cover characters 2 up to but not including 20 of termsText, so that string
        // must be at least 20 characters long or setSpan throws.
        val spanned = SpannableStringBuilder(getString(StringRes.termsText)).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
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
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        binding.messageView.setText(spanned, TextView.BufferType.SPANNABLE)
    }

    private fun onSubmitClick(it: View) {
        hideKeyboard()
        subscribeUser()
    }

    private fun setupAdapter() {
        binding.itemList.adapter = packagesAdapter
    }

    private fun updatePackages() {
        // Preselect the first package when none is selected
        if (packages.firstOrNull { it.isSelected } == null) {
            // Packages [A, B] with none selected become A selected, [A, B(selected)] stays
            // unchanged, and an empty list stays empty. The flag is set on the package object
            // itself.
            packages.firstOrNull()?.isSelected = true
        }
        packagesAdapter.submitList(packages)
    }

    private fun setObserver() {
        collectLatestLifeCycleFlow(viewModel.subscriberIdStateFlow) {
            // Each value the flow emits replaces whatever the user has typed in passwordInput.
            binding.passwordInput.setText(it)
        }
    }

    private fun subscribeUser() {
        // An empty package list has nothing selected, so nothing is submitted.
        if (packagesAdapter.currentList.isEmpty()) return
        // Blank text, such as "" or "   ", becomes null. Any other text is kept exactly as typed,
        // without trimming.
        viewModel.phoneNumber = binding.passwordInput.text.toString().run { this.ifBlank { null } }
        // The callback hands itself to the view model so it can be run again
        lateinit var callback: () -> Unit
        // Each run passes this same lambda back in, so the view model can repeat the wallet
        // subscription with the same selected package and 73. updatePackages has selected one.
        callback = {
            viewModel.subscribeUserWallet(
                packagesAdapter.currentList.firstOrNull { it.isSelected }
                    ?.id!!, 73, callback
            )
        }
        // This first call starts the subscription. Later runs happen only if the view model
        // invokes the callback it received.
        callback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressIndicator.setVisibilityAfterHide(View.GONE)
        loadPackages()
        // updatePackages still submits the list to the adapter even when the adapter is not
        // attached.
        if (viewInflatedFlag)
            setupAdapter()
        updatePackages()
        setObserver()
        setupTermsText()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFormBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so neither the inflater
        // nor the container argument is used.
        return LoginFormBinding.inflate(layoutInflater)
    }


}
