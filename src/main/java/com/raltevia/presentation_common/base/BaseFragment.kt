/*
 * Provides a base for fragments that hold a view binding, plus shared helpers for dialogs, sheets,
 * keyboard hiding and activity results. onCreateView builds the binding through the subclass's
 * createBinding unless one is still held, and onDestroyView drops it, so binding is readable only
 * in between. The dialog helpers run inside doWhenResumed and show MessageDialog, RetryDialog or
 * ConfirmDialog on different fragment managers. The login and subscribe sheets share the
 * sheetShowing flag, so a request made while it is set shows nothing. activityLauncher restarts
 * the host activity when a launched activity returns RESULT_OK.
 */
package com.raltevia.presentation_common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.raltevia.presentation_common.R
import com.raltevia.presentation_common.commonui.EmbeddedError
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.show
import com.dornenix.analytics.analytics.AnalyticsLogger
import ui.dialogs.ConfirmDialog
import ui.dialogs.MessageDialog
import ui.dialogs.RetryDialog
import javax.inject.Inject

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * True only when the latest onCreateView built a new binding; false when it reused one still
     * held.
     */
    protected var viewInflatedFlag = false
    val binding: VB get()= _binding!!

    /**
     * Handed to ConfirmDialog by showLoginSheet, so it must be injected before that call, or
     * reading the lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        "onCreateView: $_binding"
        // A binding still held is reused rather than inflated again, and the flag records which
        // case happened.
        if (_binding != null) viewInflatedFlag = false
        else {
            viewInflatedFlag = true
            _binding = createBinding(inflater, container)
            if (_binding is ViewDataBinding) (_binding as ViewDataBinding).lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun hideKeyboard(){
        // Failures such as requireActivity on a detached fragment, or reading binding after
        // onDestroyView, are printed and swallowed, so callers never see an exception.
        try{
            val imm = requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB


    /**
     * Defaults are the login-now and not-now labels. The dialog goes on the activity's
     * supportFragmentManager rather than this fragment's child manager, and listener reports
     * whether OK was pressed.
     */
    fun showAlertSheetWithYesNo(message: String, okBtnText: String = getString(R.string.lbl_login_now), cancelBtnText: String = getString(R.string.lbl_not_now), listener: (okPressed: Boolean) -> Unit) {
        doWhenResumed {
            MessageDialog.FACTORY.create(message, okBtnText, cancelBtnText, listener).show(requireActivity().supportFragmentManager, MessageDialog::class.java.name)
        }
    }


    fun showErrorAlert(message: String) {
        doWhenResumed {
            // The OK-only dialog uses childFragmentManager, so it belongs to this fragment.
            MessageDialog.FACTORY.create(message, getString(android.R.string.ok), "") {}.show(childFragmentManager, MessageDialog::class.java.name)
        }
    }

    fun showEmbeddedError(message: String, error: EmbeddedError? = null) {
        // Without an explicit view, this looks up an EmbeddedError whose tag equals its fully
        // qualified class name, so layouts must tag it that way.
        val ee = error ?: binding.root.findViewWithTag<EmbeddedError>(EmbeddedError::class.java.name)
        ee.errorMessage = message
        ee.show()
    }

    @Synchronized
    fun showInternetErrorAlert(onRetry: () -> Unit) {
        doWhenResumed {
            // Unlike the other alerts, this one uses parentFragmentManager; @Synchronized locks on
            // this fragment instance.
            RetryDialog.FACTORY.create (onRetry).show(
                parentFragmentManager,
                RetryDialog::class.java.name
            )
        }
    }

    fun showLoginSheet(listener: () -> Unit) {
        doWhenResumed {
            // Example: showLoginSheet sets the flag, so a showSubscribeSheet call made before the
            // login sheet's trailing callback runs finds it true and does nothing.
            if(sheetShowing.not()) {
                sheetShowing = true
                // The trailing lambda clears the flag inside doWhenResumed, which lets a later
                // sheet show again.
                ConfirmDialog.FACTORY.create(null, null, null, listener, analyticsLogger) { doWhenResumed { sheetShowing = false } }.show(childFragmentManager, ConfirmDialog::class.java.name)
            }
        }
    }

    fun showSubscribeSheet(listener: () -> Unit) {
        doWhenResumed {
            if(sheetShowing.not()) {
                sheetShowing = true
                // Same guard as the login sheet, but with subscribe texts and no analytics logger.
                ConfirmDialog.FACTORY.create(getString(R.string.subscribeMessage), getString(R.string.subscribeButton), null, listener, null) { doWhenResumed { sheetShowing = false } }.show(childFragmentManager, ConfirmDialog::class.java.name)
            }
        }
    }

    private var sheetShowing = false

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code, including RESULT_CANCELED, leaves the activity as it is.
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            requireActivity().apply {
                // The current intent is captured before finish so the activity is relaunched with
                // the same intent, started through this fragment.
                val intent = intent
                finish()
                this@BaseFragment.startActivity(intent)
            }
        }
    }
}
