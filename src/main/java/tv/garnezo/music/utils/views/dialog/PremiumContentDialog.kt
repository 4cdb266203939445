/*
 * Shows a single, non-cancelable premium-content prompt built on BaseDialog. Its layout is
 * data-bound with this object as the click listener. The login button reads "Login Now" or
 * "Activate Now" depending on whether the number is verified. Tapping it passes an empty string to
 * the external callback and closes the dialog, while Not Now only closes it.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import tv.garnezo.music.R
import tv.garnezo.music.databinding.DialogPremiumContentBinding
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.IStringCallback

object PremiumContentDialog : BaseDialog() {

    /**
     * Assigned only when inflateDialogUI gets a non-null context; onClick reads it, so it needs a
     * prior inflate.
     */
    private lateinit var binding: DialogPremiumContentBinding

    override fun inflateDialogUI(context: Context?, callback: IStringCallback?) {
        super.inflateDialogUI(context, callback)
        // super runs before this check, and a dialog that is already showing keeps its existing
        // binding and view.
        if (isShowing())
            return
        context?.let {
            binding = DataBindingUtil.inflate(LayoutInflater.from(it), R.layout.dialog_premium_content, null, false)
            binding.listener = this@PremiumContentDialog
            this@PremiumContentDialog.mDialog = Dialog(it, R.style.actionSheetThemeDark)

            mDialog?.setContentView(binding!!.root)
            mDialog?.setCancelable(false)

            showDialog()

            if (!ProfileSharedPref.isMSISDNVerified()) binding.tvLogin.text = "Login Now"
            else binding.tvLogin.text = "Activate Now"
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.tvNotNow.id -> {
                dismissDialog()
            }
            binding.tvLogin.id -> {
                mExternalCallback?.onCallback("")
                dismissDialog()
            }
        }
    }
}
