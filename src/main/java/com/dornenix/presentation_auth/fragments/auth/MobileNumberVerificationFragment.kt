/*
 * Drives the code-entry screen of the auth flow: it binds the shared auth view model, passes typed
 * codes to it and reacts to its link and verify result flows. onViewCreated sets up the toolbar,
 * the entry listener, the resend timer and the flow collectors, then starts the Play services SMS
 * Retriever. The broadcast receiver gets a listener and is registered only after that task
 * succeeds. onDestroyView unregisters it only when that listener is set.
 */
package com.dornenix.presentation_auth.fragments.auth

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.OtpScreenBinding
import tv.garnezo.music.R
import app.auth.ui.HiltMobileNumberVerificationFragment
import app.auth.ui.MobileNumberVerificationFragmentArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.dornenix.presentation_auth.viewmodels.AuthViewModel
import tv.garnezo.music.R as CommonR
import `in`.aabhasjindal.otptextview.OtpListener
import smsreceiver.SmsRetrieverReceiver
import app.core.mapping.UiResult

class MobileNumberVerificationFragment : HiltMobileNumberVerificationFragment<OtpScreenBinding>() {
    private val tag = MobileNumberVerificationFragment::class.java.simpleName
    /**
     * Scoped to auth_nav_graph, so this instance is shared with the graph's other destinations
     * rather than owned by this fragment.
     */
    private val authViewModel: AuthViewModel by hiltNavGraphViewModels(R.id.auth_nav_graph)
    private val navArgs by navArgs<MobileNumberVerificationFragmentArgs>()
    /**
     * The receiver's listener also records whether registration happened, which onDestroyView
     * checks.
     */
    private val smsReceiver = SmsRetrieverReceiver()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OtpScreenBinding {
        return OtpScreenBinding.inflate(
            layoutInflater
        ).also {
            it.setViewModel(this.authViewModel)
            // When the screen is opened for linking, the loading flag starts as true.
            it.setLoading(this.navArgs.isLinking)
        }
    }

    private fun setupOtpListener() {
        binding.otpView.setOtpListener(object : OtpListener {
            // Both callbacks end in onOtpChanged: this one reads the code from the view, the other
            // receives it as an argument.
            override fun onOtpFilled() {
                authViewModel.onOtpChanged(binding.otpView.otp)
            }

            override fun onOtpEntered(otp: String) {
                authViewModel.onOtpChanged(otp)
            }
        })
    }

    private fun registerViewModelListeners() {
        // On a link success, the host activity finishes with RESULT_OK. On an error, an alert with
        // only an OK label appears, and confirming it does nothing.
        collectLatestLifeCycleFlow(authViewModel.getLinkResultFlow()) { uiResult ->
            when (uiResult) {
                is UiResult.Success -> activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        uiResult.errorMessage,
                        getString(CommonR.string.txt_btn_ok), ""
                    ) {}
                }

                is UiResult.NoInternetError -> {
                    showInternetErrorAlert {
                        // retry is nullable; without it, the alert action does nothing.
                        uiResult.retry?.invoke()
                    }
                }

                else -> {
                    // other states need no handling here
                }
            }
        }

        // For verification, confirming an error pops back to the previous screen. A success acts
        // only when its data is true and is ignored when false.
        collectLatestLifeCycleFlow(authViewModel.getVerifyResultFlow()) { uiResult ->
            when (uiResult) {
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        uiResult.errorMessage,
                        getString(CommonR.string.txt_btn_ok), ""
                    ) {
                        findNavController().popBackStack()
                    }
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert {
                        uiResult.retry?.invoke()
                    }
                }
                is UiResult.Success -> {
                    if (uiResult.data) {
                        showAlertSheetWithYesNo(
                            getString(CommonR.string.txt_account_linked),
                            getString(CommonR.string.txt_btn_ok),
                            "",
                            {
                                // restart the host activity with its original intent
                                activity?.let { currentActivity ->
                                    val intent = currentActivity.intent
                                    // The activity finishes first and is then relaunched with its
                                    // own intent, which rebuilds the screen stack from scratch.
                                    currentActivity.finish()
                                    startActivity(intent)
                                }
                            }
                        )
                    }
                }
                else -> {
                    // other states need no handling here
                }
            }
        }
    }

    private fun setupToolbar() {
        // when over a Boolean is exhaustive, so no else branch is needed.
        binding.toolbar.visibility = when(navArgs.shouldHideToolbar) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        if (navArgs.isLinking)
            binding.toolbar.title = getString(CommonR.string.toolbar_link_account)
    }

    private fun startListeningForOtp() {
        val client = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        // The task may finish after the view is gone, so registration is skipped then. Otherwise
        // the receiver would stay registered with no onDestroyView left to remove it.
        task.addOnSuccessListener { if (view != null) onSmsRetrieverStarted(this, it) }
        task.addOnFailureListener {
            logSmsRetrieverError(it)
        }
    }

    private fun loadInitialState() {
        authViewModel.startResendTimer()
    }

    override fun onDestroyView() {
        if (smsReceiver.listener != null) {
            smsReceiver.listener = null
            // The listener is cleared and the receiver unregistered only when it was registered,
            // because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            requireContext().unregisterReceiver(smsReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.screenViewEvent("Pin Verify")
        setupToolbar()
        setupOtpListener()
        loadInitialState()
        registerViewModelListeners()
        startListeningForOtp()
    }

    companion object {
        /**
         * The fragment is passed in explicitly, and the Void result is unused.
         */
        private fun onSmsRetrieverStarted(fragment: MobileNumberVerificationFragment, it: Void?) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            fragment.smsReceiver.listener = { otp ->
                fragment.doWhenResumed {
                    fragment.binding.otpView.setOTP(otp)
                }
            }
            // SEND_PERMISSION accepts broadcasts only from senders that hold that permission.
            fragment.requireContext().registerReceiver(
                fragment.smsReceiver, filter,
                SmsRetriever.SEND_PERMISSION, null
            )
        }

        private fun logSmsRetrieverError(it: Exception) {
            // A failure is only printed; manual entry still works without auto-fill.
            it.printStackTrace()
        }
    }
}
