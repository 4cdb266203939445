/*
 * Shows a referral prompt that cannot be cancelled, built from an inflated layout inside an
 * AlertDialog with a transparent window background. Callers create it through newInstance with an
 * optional listener. onCreateDialog inflates the view and wires its two click targets. Each click
 * forwards to the listener and then dismisses the dialog.
 */
package tv.garnezo.music.modules.referral

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tv.garnezo.music.R
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener

class ReferralDialogFragment : DialogFragment() {
    /**
     * Assigned only in newInstance and not stored in the fragment's arguments; when it is null,
     * both clicks just dismiss the dialog.
     */
    private var mListener: GeneralDialogListener? = null
    private lateinit var btn: Button
    private lateinit var ivCross: ImageView

    private fun initViews(view: View) {
        btn = view.findViewById(R.id.btn)
        ivCross = view.findViewById(R.id.ivCross)

        // The button maps to the positive callback and the cross icon to the negative one.
        btn.setOnClickListener{
            onPositiveClick(this, it)
        }

        ivCross.setOnClickListener {
            onNegativeClick(this, it)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(listener: GeneralDialogListener?): ReferralDialogFragment {
            val fragment = ReferralDialogFragment()
            fragment.mListener = listener
            return fragment
        }

        @JvmStatic
        private fun onPositiveClick(fragment: ReferralDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // Any exception from the listener is printed and swallowed, so dismiss still runs
            // after the callback.
            try {
                fragment.mListener?.onPositiveButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.dismiss()
        }

        @JvmStatic
        private fun onNegativeClick(fragment: ReferralDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            try {
                fragment.mListener?.onNegativeButtonPressed()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.dismiss()
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_referral, null)
        // Back presses and outside touches do not close the dialog, so only the two wired views
        // can dismiss it.
        isCancelable = false

        initViews(view)

        builder.setView(view)
        val alertDialog = builder.create()
        // Clears the default window background so that only the inflated layout is drawn.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return alertDialog
    }
}
