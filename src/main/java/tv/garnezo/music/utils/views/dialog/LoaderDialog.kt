/*
 * Keeps one shared loading dialog: showLoader does nothing when one is already showing or no
 * context is given, otherwise builds a non-cancelable dialog and shows it.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import tv.garnezo.music.R

object LoaderDialog : BaseDialog() {

    fun showLoader(context: Context?) {
        if (isShowing()) return
        if (context == null) return

        mDialog = Dialog(context, getActionSheetTheme())

        mDialog?.setContentView(R.layout.loading)
        mDialog?.setCancelable(false)
        showDialog()
    }
}
