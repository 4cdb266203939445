/*
 * Shows one shared, non-cancelable dialog with two choices: "not now" closes it, and "login"
 * reports to the callback held by BaseDialog.
 */
package tv.garnezo.music.modules.nayiawaaz.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import tv.garnezo.music.R
import tv.garnezo.music.databinding.DialogLoginVoteBinding
import tv.garnezo.music.utils.IStringCallback
import tv.garnezo.music.utils.views.dialog.BaseDialog

object LoginToVoteDialog : BaseDialog() {

    private lateinit var binding: DialogLoginVoteBinding

    override fun inflateDialogUI(context: Context?, IStringCallback: IStringCallback?) {
        super.inflateDialogUI(context, IStringCallback)
        // Returns early while a dialog is already shown, so repeated calls don't stack a second
        // one.
        if (isShowing()) return
        context ?: return
        val layoutInflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_login_vote,
            null, false
        )

        binding.listener = this
        mDialog = Dialog(context, R.style.actionSheetThemeDark)
        mDialog?.setContentView(binding.root)
        // Back presses and outside taps can't close it, so the user has to pick one of the two
        // buttons.
        mDialog?.setCancelable(false)

        showDialog()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.tvNotNow.id -> {
                dismissDialog()
            }
            binding.tvLogin.id -> {
                // Reports with an empty string; this branch does not dismiss the dialog.
                mExternalCallback?.onCallback("")
            }
        }
    }

}
