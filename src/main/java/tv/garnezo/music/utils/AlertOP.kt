package tv.garnezo.music.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tv.garnezo.music.R
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.CreatePlaylistDialogFragment
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.InAppBillingConfirmationDialog
import tv.garnezo.music.utils.views.dialog.InternetDialogFragment

/**
 * Alerts and sheets of the older screens. Those shown as fragments need the context to be an
 * AppCompatActivity; with any other context they are not shown.
 */
object AlertOP {

    private fun fragmentManagerOf(context: Context?): FragmentManager? =
        (context as? AppCompatActivity)?.supportFragmentManager

    /**
     * True only while the context is a lifecycle owner (an activity) that is at least resumed, so
     * a reply arriving after the user left is not shown.
     */
    @JvmStatic
    fun isLifecycleOwnerResumed(context: Context?): Boolean =
        (context as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    @JvmStatic
    @JvmOverloads
    fun showResponseAlertOK(context: Context?, title: String?, message: String?, listener: GeneralDialogListener? = null) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                listener?.onPositiveButtonPressed()
            }
            .show()
    }

    @JvmStatic
    fun showResponseAlertOK(
        context: Context?, fragmentManager: FragmentManager?, title: String?, message: String?,
        listener: GeneralDialogListener?
    ) {
        showResponseAlertOK(context, title, message, listener)
    }

    @JvmStatic
    fun showResponseAlertOKAndCancel(
        context: Context?, title: String?, message: String?, positiveText: String?, negativeText: String?,
        listener: GeneralDialogListener?
    ) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                listener?.onPositiveButtonPressed()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                listener?.onNegativeButtonPressed()
            }
            .show()
    }

    /**
     * Retry prompt after a failed request; retry calls mainListener, the other button
     * dialogListener.
     */
    @JvmStatic
    @JvmOverloads
    fun showInternetAlert(
        context: Context?, mainListener: ConfirmOrCancelDialogListener?,
        dialogListener: GeneralDialogListener? = null
    ) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        InternetDialogFragment.newInstance(mainListener, dialogListener)
            .show(fragmentManager, InternetDialogFragment::class.java.simpleName)
    }

    @JvmStatic
    fun showInAppBillingConfirmationAlert(context: Context?, listener: ConfirmOrCancelDialogListener?) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        InAppBillingConfirmationDialog.newInstance(context, listener)
            .show(fragmentManager, InAppBillingConfirmationDialog::class.java.simpleName)
    }

    @JvmStatic
    fun showCreateNewPlaylistDialog(context: Context?, listener: CreatePlaylistDialogFragment.onDismissListener?) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        val dialog = CreatePlaylistDialogFragment.newInstance(context)
        dialog.setOnDismissListener(listener)
        dialog.show(fragmentManager, CreatePlaylistDialogFragment::class.java.simpleName)
    }
}
