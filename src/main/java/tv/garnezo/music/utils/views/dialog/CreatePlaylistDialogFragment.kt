/*
 * Runs a dialog for naming and creating a playlist. onCreateDialog inflates the layout, and
 * initViews wires its close and create buttons to the listener classes below. The create listener
 * checks the name and calls createPlaylist, which sends the name and the stored user id through
 * CreatePlaylistApi; a "00" reply logs analytics events and dismisses the dialog. Alerts and API
 * calls use the companion's shared mContext, which newInstance sets and onAttach sets again. Each
 * dismissal is passed on to the optional onDismissListener.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import kotlin.jvm.JvmStatic

import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.CreatePlaylistResponse
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.apis.playlists.CreatePlaylistApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class CreatePlaylistDialogFragment : DialogFragment() {

    private var mView: View? = null
    private val TAG = "CreatePlaylistDialogFragment"

    private var listener: onDismissListener? = null

    companion object {
        /**
         * Shared by every instance and by the listener classes, so it holds the last context set
         * rather than one per fragment.
         */
        var mContext: Context? = null

        @JvmStatic
        fun newInstance(context: Context?): CreatePlaylistDialogFragment {
            val fragment = CreatePlaylistDialogFragment()
            mContext = context
            return fragment
        }
    }

    fun initViews() {
        // mView must already be inflated, so this can only run after onCreateDialog has set it.
        val mEtPlaylistName = mView!!.findViewById<EditText>(R.id.etName)
        // Names are capped at 30 characters, and any edit that inserts something other than
        // letters, digits or spaces is rejected.
        mEtPlaylistName.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30),
            LetterDigitSpaceFilter.getInstance()
        )
        mView!!.findViewById<View>(R.id.iv_cross).setOnClickListener(BackClickListener(this))
        mView!!.findViewById<View>(R.id.tvCreatePlayList)
            .setOnClickListener(CreatePlaylistClickListener(mEtPlaylistName, this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When there is no dialog, showsDialog is turned off before super runs, so DialogFragment
        // does not treat the fragment as dialog-backed.
        if (dialog == null) {
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.layout_create_playlist_dialog, null)
        isCancelable = true
        initViews()
        builder.setView(mView)

        val dialog = builder.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, whether it came from the cross button, a successful
        // create, or a cancel (allowed because isCancelable is true).
        listener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: onDismissListener?) {
        this.listener = listener
    }

    interface onDismissListener {
        fun onDismiss(dialog: DialogInterface?)
    }

    fun createPlaylist(playListName: String) {
        val profileDto = ProfileSharedPref.getUserDetails()
        // Without a stored profile, the request is sent with an empty user id.
        val mUserId = if (profileDto != null) profileDto.userId else ""
        val createPlaylistApi = CreatePlaylistApi(mContext)

        createPlaylistApi.createPlayList(mUserId, playListName,
            object : ICallBackListener<CreatePlaylistResponse> {
                override fun onFailure(dto: ErrorDto?) {
                    // Only server codes 500 and 502 show the internet alert, whose positive button
                    // retries with the same name; any other failure, including a null dto, shows
                    // nothing.
                    if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                        mContext?.let {
                            AlertOP.showInternetAlert(
                                it,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        createPlaylist(playListName)
                                    }
                                })
                        }
                    }
                }

                override fun onSuccess(dto: CreatePlaylistResponse?) {
                    // respCode "00" counts as success. Any other code shows the server's msg in an
                    // OK alert titled with the app name and leaves the dialog open for another
                    // try.
                    when ((dto as CreatePlaylistResponse).respCode) {
                        "00" -> {
                            // Analytics events fire only when a context is set, but dismiss() runs
                            // either way.
                            if (mContext != null) {
                                FirebaseFunnelEventUtils.createPlaylistEvent(
                                    mContext!!,
                                    playListName
                                )
                                CleverTapEventUtils.createPlaylistEvent(
                                    mContext!!,
                                    playListName
                                )
                            }
                            dismiss()
                        }
                        else -> {
                            mContext?.let {
                                AlertOP.showResponseAlertOK(
                                    it, mContext!!.resources.getString(R.string.app_name), dto.msg
                                )
                            }
                        }
                    }
                }
            })
    }

}

class BackClickListener(val fragment: CreatePlaylistDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // dismiss() also reaches onDismiss, so the registered listener is told.
        fragment.dismiss()
    }
}

class CreatePlaylistClickListener(val editText: EditText, val fragment: CreatePlaylistDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val providedText = editText.text.toString()
        // trim with it <= ' ' also strips control characters, so a name made only of spaces or
        // tabs counts as empty. A non-empty name is passed on untrimmed: "  Chill " is sent with
        // its spaces.
        if (providedText.trim { it <= ' ' }.isEmpty()) {
            CreatePlaylistDialogFragment.mContext?.let {
                AlertOP.showResponseAlertOK(
                    it, CreatePlaylistDialogFragment.mContext!!.getString(R.string.app_name), "Please enter Playlist Name"
                )
            }
        } else {
            fragment.createPlaylist(providedText)
        }
    }
}

class LetterDigitSpaceFilter (): InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Only the inserted span source[start, end) is checked. For example, typing "a" passes,
        // but pasting "Rock&Roll" fails at '&' and the whole paste is dropped.
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i])) {
                // Return "" to reject the edit all together
                return ""
            }
        }
        // Returning null tells the EditText to accept the inserted text unchanged.
        return null // Keep original;
    }

    companion object {
        private var INSTANCE: LetterDigitSpaceFilter? = null

        @Synchronized
        fun getInstance() : LetterDigitSpaceFilter {
            if (INSTANCE == null) {
                INSTANCE = LetterDigitSpaceFilter()
            }
            return INSTANCE as LetterDigitSpaceFilter
        }
    }
}
