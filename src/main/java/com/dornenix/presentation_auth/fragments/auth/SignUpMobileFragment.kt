/*
 * Runs the phone-number step of sign-up, or of account linking when the nav argument isLinking is
 * set. The screen shares AuthViewModel with the rest of the auth graph. The phone field reports
 * its number and validity to AuthViewModel. This fragment watches two result flows from it. One
 * flow, on success, finishes the host activity with RESULT_OK, and the other moves on to number
 * verification.
 */
package com.dornenix.presentation_auth.fragments.auth

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.ui.HiltSignUpMobileFragment
import app.auth.ui.MobileNumberVerificationNavigationActions
import app.auth.ui.SignUpMobileFragmentArgs
import app.core.mapping.UiResult
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.presentation_auth.viewmodels.AuthViewModel
import com.dornenix.presentation_auth.viewmodels.HeaderEnrichmentViewModel
import common.StringRes
import bindings.PhoneScreenBinding
import resources.IdRes

class SignUpMobileFragment : HiltSignUpMobileFragment<PhoneScreenBinding>() {

    // Scoped to the auth navigation graph so the other auth screens share it
    private val authViewModel: AuthViewModel by hiltNavGraphViewModels(IdRes.auth_nav_graph)

    /**
     * isLinking picks the subtitle, the toolbar title and the binding's loading flag, and both
     * flags are passed on to the verification screen.
     */
    private val navArgs: SignUpMobileFragmentArgs by navArgs()

    /**
     * Scoped to this fragment alone and used only to read a number for prefilling the input.
     */
    private val headerViewModel: HeaderEnrichmentViewModel by viewModels()

    private val tag = SignUpMobileFragment::class.java.name

    private fun setHeaderText() {
        // With isLinking true the link-account subtitle shows; otherwise the mobile-login subtitle
        // does.
        binding.subtitleText.text = getString(if (navArgs.isLinking) StringRes.txt_link_account_subtitle else StringRes.txt_mobile_login_subtitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.screenViewEvent("Mobile Login")
        setupToolbar()
        setHeaderText()
        setObservers()
        prefillPhoneNumber()
        setupPhoneInput()
    }

    private fun prefillPhoneNumber() {
        headerViewModel.getMsisdn().let {
            // removePrefix strips only a leading "92", so "92300…" becomes "300…" and other text
            // stays as is; a null number sets null text.
            binding.phoneInput.setText(it?.removePrefix("92"))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneScreenBinding {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in, and binds
        // authViewModel and a loading flag equal to isLinking.
        return PhoneScreenBinding.inflate(layoutInflater).apply {
            this.setViewModel(authViewModel)
            this.setLoading(navArgs.isLinking)
        }
    }

    private fun setObservers() {
        // Success ends the whole activity rather than navigating, so whoever started it receives
        // RESULT_OK.
        collectLatestLifeCycleFlow(authViewModel.getMsisdnResultFlow()) { state ->
            when (state) {
                UiResult.Idle -> { /* Ignore */
                }

                is UiResult.Error -> {
                    // Passes an empty label for the second button, leaving OK as the only labelled
                    // choice.
                    showAlertSheetWithYesNo(state.errorMessage, getString(StringRes.txt_btn_ok), "") {}
                }

                is UiResult.NoInternetError -> {
                    // Retry runs only when the state carries a retry action.
                    showInternetErrorAlert { state.retry?.invoke() }
                }

                is UiResult.Success<*> -> {
                    requireActivity().let {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            }
        }
        collectLatestLifeCycleFlow(authViewModel.getOtpLoadingStateFlow()) { state ->
            when (state) {
                UiResult.Idle -> { /* do nothing */
                }

                is UiResult.Error -> {
                    showAlertSheetWithYesNo(state.errorMessage, getString(StringRes.txt_btn_ok), "") {}
                    Log.d(tag, "generatePin: ${state.errorMessage}")
                }

                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { state.retry?.invoke() }
                }

                is UiResult.Success<*> -> {
                    // state.data is cast to CharSequence? for the toast, so the flow must emit
                    // text or null on success.
                    Toast.makeText(requireContext(), state.data as CharSequence?, Toast.LENGTH_SHORT).show()
                    // Forwards both nav flags so the verification screen keeps the same linking
                    // and toolbar mode.
                    val action = MobileNumberVerificationNavigationActions.factory.actionSignUpToMobileNumberVerification(navArgs.isLinking, navArgs.shouldHideToolbar)
                    navigateSafely(findNavController(), action)
                }
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar is hidden outright when shouldHideToolbar is set; the title is changed only
        // in linking mode.
        binding.toolbar.visibility = if (navArgs.shouldHideToolbar) View.GONE else View.VISIBLE
        if (navArgs.isLinking) {
            getString(StringRes.toolbar_link_account).also {
                binding.toolbar.title = it
            }
        }
    }

    private fun setupPhoneInput() {
        // Registering the input lets the picker build fullNumber from the selected country code
        // plus the typed digits.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)

        binding.countryCodePicker.setPhoneNumberValidityChangeListener { isValid ->
            authViewModel.setMsisdn(binding.countryCodePicker.fullNumber)
            authViewModel.setContinueBtnEnabled(isValid)
        }
    }
}
