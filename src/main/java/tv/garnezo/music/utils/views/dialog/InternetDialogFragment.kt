/*
 * Shows a non-cancelable alert dialog built from layout_dialog with three clickable texts. A tvPb
 * click reports a positive press to mListener, while tvNb and tv_try_later report a negative press
 * to mDialogListener. Each click then cancels the dialog, which runs the cancel listener from
 * setupListeners. Callers obtain it through newInstance, the only place the listeners are set.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import tv.garnezo.music.R

class InternetDialogFragment : DialogFragment() {

    private val TAG = "InternetDialogFragment"
    private var mDialog: Dialog? = null
    private var tvNb: TextView? = null
    private var tv_try_later: TextView? = null
    private var tvPb: TextView? = null
    private var nbMsg: String? = null
    private var pbMsg: String? = null
    private var header: String? = null
    private var content: String? = null
    private var tvAllowAccess: TextView? = null
    /**
     * Receives only the positive press and is cleared by the cancel listener.
     */
    private var mListener: ConfirmOrCancelDialogListener? = null


    private var mDialogListener: GeneralDialogListener? = null
    private val btnColor: Int = -16777216

    /**
     * Uses cancel rather than dismiss, so the OnCancelListener runs after every button click.
     */
    private fun dismissInternetDialog() {
        mDialog?.cancel()
    }

    private fun setupListeners() {
        mDialog?.setOnCancelListener {
            if (mDialogListener != null) {
                mDialogListener?.onNegativeButtonPressed()
            }
            // After any cancel the positive listener reference is dropped, so a later tvPb click
            // would notify nobody.
            if (mListener != null) mListener = null
        }

    }

    fun initViews(view: View) {
        tvAllowAccess = view.findViewById<View>(R.id.tv_allowAccess) as TextView
        tvAllowAccess?.visibility = View.GONE
        tvNb = view.findViewById<View>(R.id.tv_nb) as TextView
        tvPb = view.findViewById<View>(R.id.tv_pb) as TextView
        tv_try_later = view.findViewById<View>(R.id.tv_try_later) as TextView

        tvAllowAccess?.setOnClickListener {

        }
        tvPb?.setOnClickListener {
            // Exceptions from the callback are printed and swallowed so the dialog is still closed
            // below.
            try {
                mListener?.onPositiveButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismissInternetDialog()
        }
        tvNb?.setOnClickListener {

            try {
                mDialogListener?.onNegativeButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismissInternetDialog()
        }
        tv_try_later?.setOnClickListener {
            try {
                mDialogListener?.onNegativeButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismissInternetDialog()
        }
    }

    /**
     * If the dialog is already visible, showsDialog is cleared before the superclass call so that
     * call sees the flag as false.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.layout_dialog, null)
        // Back presses and outside touches do not cancel the dialog, so only the three buttons
        // close it.
        isCancelable = false

        initViews(view)
        builder.setView(view)



        mDialog = builder.create()
        // A transparent window background lets the layout draw its own shape; the non-null
        // assertion throws if the dialog has no window.
        mDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Must run after create, because setupListeners acts on mDialog and does nothing while it
        // is null.
        setupListeners()
        return mDialog!!
    }


    companion object {

        /**
         * method to get instance of InternetDialogFragment
         */
        @JvmStatic
        fun newInstance(

            mainListener: ConfirmOrCancelDialogListener?,
            dialogListener: GeneralDialogListener? = null,
        ): InternetDialogFragment {


            // Listeners are kept in plain fields, not in the arguments bundle.
            val dialog = InternetDialogFragment()
            dialog.mListener = mainListener
            dialog.mDialogListener = dialogListener

            return dialog
        }
    }


}
