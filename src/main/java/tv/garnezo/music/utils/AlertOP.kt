package tv.garnezo.music.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornenix.presentation_auth.activity.AuthActivity
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.playlist.RemovePlayListContentResponse
import tv.garnezo.music.modules.nayiawaaz.fragments.Round1DetailFragment
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.util.LoginToVoteDialog
import tv.garnezo.music.modules.search.voice_recognition.VoiceRecognitionBottomSheetFragment
import tv.garnezo.music.modules.searchtab.util.CategorySharedPref
import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet
import tv.garnezo.music.modules.videoplayer.StreamQualityCallback
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.views.dialog.PremiumContentDialog
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.helpers.ICallBackListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.models.paymentModels.RespDatum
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

    /**
     * Login goes through the program's sign-in screen (AuthActivity).
     */
    private fun startLogin(context: Context?) {
        context?.startActivity(Intent(context, AuthActivity::class.java))
    }

    /**
     * The premium-content prompt ("Login Now" / "Not now"); Login Now opens the sign-in screen.
     */
    @JvmStatic
    fun showLoginDialog(context: Context?) {
        PremiumContentDialog.inflateDialogUI(context, IStringCallback { startLogin(context) })
    }

    /**
     * The same premium-content prompt, reading "Activate Now" once the number is verified; both
     * lead to the program's sign-in and subscription screens, so listener hears nothing back
     * from here. The callers' two flags (always false, true) change nothing in this prompt.
     */
    @JvmStatic
    @JvmOverloads
    fun showSubscriptionAlert(
        context: Context?, listener: SubscriptionDialogListener?,
        isCancelable: Boolean = false, isFromContent: Boolean = true
    ) {
        PremiumContentDialog.inflateDialogUI(context, IStringCallback { startLogin(context) })
    }

    /**
     * The song's options (playlist, download, share) in the program's content options sheet.
     */
    @JvmStatic
    fun showSongBottomSheet(
        context: Context?, dto: ContentDataDto?,
        listener: ICallBackListener<in RemovePlayListContentResponse>?
    ) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        if (dto == null) return
        ContentOptionsBottomSheetFragment.create(MusicPlayer.toContent(dto), {})
            .show(fragmentManager, ContentOptionsBottomSheetFragment::class.java.name)
    }

    /**
     * The video qualities the content has a link for, as a single choice with the saved one
     * checked; the choice is saved as the preferred quality and handed to callback with the dto.
     */
    @JvmStatic
    fun showStreamQualityBottomSheet(dto: ContentDataDto?, fragmentManager: FragmentManager, callback: StreamQualityCallback) {
        val dialog = StreamQualityDialog()
        dialog.dto = dto
        dialog.callback = callback
        dialog.show(fragmentManager, StreamQualityDialog::class.java.simpleName)
    }

    class StreamQualityDialog : DialogFragment() {
        var dto: ContentDataDto? = null
        var callback: StreamQualityCallback? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
            val links = dto?.standardStreamLinks?.streamHttpLinks
            val tags = if (links == null) emptyList() else listOf(
                "p144" to links.p144, "p240" to links.p240, "p360" to links.p360,
                "p480" to links.p480, "p720" to links.p720
            ).filter { !it.second.isNullOrEmpty() }.map { it.first }
            val labels = tags.map { it.removePrefix("p") + "p" }.toTypedArray()
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.stream_quality)
                .setSingleChoiceItems(labels, tags.indexOf(ProfileSharedPref.preferredVideoQuality)) { dialog, which ->
                    ProfileSharedPref.preferredVideoQuality = tags[which]
                    callback?.onSelected(tags[which], dto)
                    dialog.dismiss()
                }
                .create()
        }
    }

    /**
     * The wallet sheets (Easypaisa, JazzCash, Finja) are the program's payment options screen,
     * whose tabs take the wallet number and pay; on the dashboard it opens there, from any other
     * screen the dashboard is opened. The chosen method (respDatum) is picked again there.
     */
    private fun showPaymentOptions(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.primaryFragmentContainer) as? NavHostFragment
        if (navHost != null) navHost.navController.navigate(R.id.subscriptionGraph)
        else activity.startActivity(Intent(activity, DashboardActivity::class.java))
    }

    @JvmStatic
    fun showEasyPaisaSheet(context: Context?, respDatum: RespDatum?) = showPaymentOptions(context)

    @JvmStatic
    fun showJazzCashSheet(context: Context?, respDatum: RespDatum?) = showPaymentOptions(context)

    @JvmStatic
    fun showFinjaSheet(context: Context?, respDatum: RespDatum?) = showPaymentOptions(context)

    @JvmStatic
    fun showLiveSessionEndDialog(context: Context, fragmentManager: FragmentManager) {
        showResponseAlertOK(context, context.getString(R.string.app_name), context.getString(R.string.live_session_ended))
    }

    @JvmStatic
    fun showVoteLoginDialog(context: Context?) {
        LoginToVoteDialog.inflateDialogUI(context, IStringCallback { startLogin(context) })
    }

    @JvmStatic
    fun showArtistDetailBottomSheet(
        context: Context?, fragment: Round1DetailFragment, roundId: Int, artist: NayiAwaazArtistModel?
    ) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        val args = Bundle()
        args.putInt("roundId", roundId)
        args.putSerializable("data", artist)
        fragment.arguments = args
        fragment.show(fragmentManager, Round1DetailFragment::class.java.simpleName)
    }

    /**
     * The voice search sheet; it hands what it heard to its parent, the search tab screen.
     */
    @JvmStatic
    fun showVoiceRecognitionDialog(fragmentManager: FragmentManager) {
        VoiceRecognitionBottomSheetFragment.getInstance()
            .show(fragmentManager, VoiceRecognitionBottomSheetFragment.TAG)
    }

    /**
     * The program's search filter sheet; on apply the chosen category and sub-category ids are
     * saved for the older search and callback hears true.
     */
    @JvmStatic
    fun showSearchFilterBottomSheet(context: Context, callback: (Boolean) -> Unit) {
        val fragmentManager = fragmentManagerOf(context) ?: return
        var sheet: SearchFiltersBottomSheet? = null
        sheet = SearchFiltersBottomSheet {
            val selected = sheet!!.selectedFilters.filter { it.isSelected }
            CategorySharedPref.saveCategoryIds(selected.map { it.id.toString() })
            CategorySharedPref.saveSubCategoryIds(selected.flatMap { it.subFilters.orEmpty().filter { sub -> sub.isSelected }.map { sub -> sub.id.toString() } })
            callback(true)
        }
        sheet.show(fragmentManager, SearchFiltersBottomSheet::class.java.name)
    }
}
