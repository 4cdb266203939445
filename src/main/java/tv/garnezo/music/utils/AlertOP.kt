package tv.garnezo.music.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tv.garnezo.music.R
import tv.garnezo.music.modules.login.MainLoginActivity
import tv.garnezo.music.modules.nayiawaaz.fragments.Round1DetailFragment
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.search.voice_recognition.VoiceRecognitionBottomSheetFragment
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.CreatePlaylistDialogFragment
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.InAppBillingConfirmationDialog
import tv.garnezo.music.utils.views.dialog.InternetDialogFragment
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.utils.views.dialog.SubscriptionSheetFragmentLatest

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

    /**
     * Asks the user to log in; the positive button opens the login screen.
     */
    @JvmStatic
    fun showLoginDialog(context: Context?) {
        if (context == null) return
        showResponseAlertOKAndCancel(
            context, context.getString(R.string.app_name), context.getString(R.string.lbl_login_now),
            context.getString(R.string.lbl_login_now), context.getString(android.R.string.cancel),
            object : GeneralDialogListener {
                override fun onPositiveButtonPressed() {
                    context.startActivity(Intent(context, MainLoginActivity::class.java))
                }

                override fun onNegativeButtonPressed() {}
            })
    }

    /**
     * Voting needs a logged-in user, so it asks for the same login as the rest of the app.
     */
    @JvmStatic
    fun showVoteLoginDialog(context: Context?) {
        showLoginDialog(context)
    }

    /**
     * Opens the subscription sheet; the listener hears which plan was taken, or that the sheet
     * was closed.
     */
    @JvmStatic
    fun showSubscriptionAlert(
        context: Context?, listener: SubscriptionDialogListener?,
        isForContestPurchase: Boolean = false, linkBRBT: Boolean = false
    ) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        SubscriptionSheetFragmentLatest.newInstance(listener)
            .show(fragmentManager, SubscriptionSheetFragmentLatest.TAG)
    }

    @JvmStatic
    fun showInAppBillingConfirmationAlert(context: Context?, listener: ConfirmOrCancelDialogListener?) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        InAppBillingConfirmationDialog.newInstance(context, listener)
            .show(fragmentManager, InAppBillingConfirmationDialog::class.java.simpleName)
    }

    @JvmStatic
    fun showVoiceRecognitionDialog(fragmentManager: FragmentManager) {
        VoiceRecognitionBottomSheetFragment.getInstance()
            .show(fragmentManager, VoiceRecognitionBottomSheetFragment.TAG)
    }

    @JvmStatic
    fun showCreateNewPlaylistDialog(context: Context?, listener: CreatePlaylistDialogFragment.onDismissListener?) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        val dialog = CreatePlaylistDialogFragment.newInstance(context)
        dialog.setOnDismissListener(listener)
        dialog.show(fragmentManager, CreatePlaylistDialogFragment::class.java.simpleName)
    }

    /**
     * Shows the given detail sheet for one artist of a round; the sheet reads "roundId" and
     * "data" from its arguments.
     */
    @JvmStatic
    fun showArtistDetailBottomSheet(
        context: Context?, fragment: Round1DetailFragment, roundId: Int, artistModel: NayiAwaazArtistModel?
    ) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        val args = Bundle()
        args.putInt("roundId", roundId)
        args.putSerializable("data", artistModel)
        fragment.arguments = args
        fragment.show(fragmentManager, Round1DetailFragment::class.java.simpleName)
    }
}
