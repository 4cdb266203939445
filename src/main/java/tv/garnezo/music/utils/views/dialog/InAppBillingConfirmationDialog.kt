/*
 * Shows a confirmation dialog fragment that cannot be cancelled, built from an inflated layout
 * with a confirm text and a close image. newInstance stores the listener in companion state, and
 * initViews wires the confirm button to call it. Both buttons dismiss the dialog. Every instance
 * shares that one listener, so the most recent newInstance call decides who gets notified.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic
import tv.garnezo.music.R

class InAppBillingConfirmationDialog : DialogFragment() {
    private var mView: View? = null
    private val btnColor: Int = Color.BLACK

    private var header: String? = null
    private var content: String? = null
    private var pbMsg: String? = null
    private var nbMsg: String? = null
    private var tvPb: TextView? = null
    private var tvNb: ImageView? = null
    private var mDialog: Dialog? = null
    private val TAG: String = "InAppBillingConfirmationDialog"

    /**
     * Must run after mView is inflated, as it is in onCreateDialog; the !! and casts throw if the
     * layout lacks either view or has a different type for it.
     */
    fun initViews() {
        tvNb = mView!!.findViewById<View>(R.id.tv_nb) as ImageView
        tvPb = mView!!.findViewById<View>(R.id.tv_pb) as TextView
        // Confirm: notify the listener, then close
        tvPb!!.setOnClickListener {
            // Exceptions from the listener are printed and swallowed, so the dialog is still
            // dismissed when the confirm handler fails.
            try {
                mListener?.onPositiveButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            dismiss()
        }
        // Cancel: just close
        tvNb!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When the dialog is already on screen, dialog mode is turned off before the parent call
        // runs.
        if (dialog != null && dialog!!.isShowing) setShowsDialog(false)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val layoutInflater = requireActivity().layoutInflater
        mView = layoutInflater.inflate(R.layout.layout_inappbilling_dialog, null)
        // Back presses and taps outside cannot close it, so only the two buttons can.
        isCancelable = false
        initViews()
        builder.setView(mView)
        mDialog = builder.create()
        // With a transparent window background, only the inflated layout is drawn, without the
        // default dialog background behind it.
        if (mDialog != null) {
            (mDialog as AlertDialog).window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return mDialog as AlertDialog
    }

    /**
     * Adds the fragment with a plain commit; an IllegalStateException, for example from committing
     * after the activity saved its state, is printed instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val ARG_PARAM6 = "listener"
        private var activity: AppCompatActivity? = null
        /**
         * Static, so it stays set after the dialog closes, and a later newInstance call replaces
         * it for dialogs already created.
         */
        private var mListener: ConfirmOrCancelDialogListener? = null

        @JvmStatic
        fun newInstance(context: Context?, listener: ConfirmOrCancelDialogListener?): InAppBillingConfirmationDialog {
            val fragment = InAppBillingConfirmationDialog()
            // The cast throws ClassCastException for a non-null context that is not an
            // AppCompatActivity.
            activity = context as AppCompatActivity?
            mListener = listener
            return fragment
        }
    }
}
