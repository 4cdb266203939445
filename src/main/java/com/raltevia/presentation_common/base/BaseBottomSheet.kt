/*
 * Provides a base for bottom sheet dialogs that hold a view binding. onCreateView asks the
 * subclass's createBinding for the view, and onDestroyView drops the binding again. The dialog is
 * built with the theme returned by getTheme, and a retry dialog can be raised for network errors.
 */
package com.raltevia.presentation_common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevia.presentation_common.R
import com.raltevia.presentation_common.doWhenResumed
import ui.dialogs.RetryDialog

abstract class BaseBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because only
     * that window holds a binding.
     */
    protected val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        // Data bindings get this sheet as their lifecycle owner, so LiveData used in the layout
        // updates the views.
        if (_binding is ViewDataBinding) (_binding as ViewDataBinding).lifecycleOwner = this
        return binding.root
    }


    override fun onDestroyView() {
        // Cleared before super so the sheet stops referencing a view tree that is being destroyed.
        _binding = null
        super.onDestroyView()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun getTheme(): Int {
        return R.style.bottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reading theme calls getTheme, so the dialog is styled with bottomSheetTheme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog
    }

    @Synchronized
    fun showInternetErrorAlert(onRetry: () -> Unit) {
        // The RetryDialog goes on the parent fragment manager, tagged with its class name, and
        // receives onRetry; @Synchronized locks on this sheet instance.
        doWhenResumed {
            RetryDialog.FACTORY.create (onRetry).show(
                parentFragmentManager,
                RetryDialog::class.java.name
            )
        }

    }
}
