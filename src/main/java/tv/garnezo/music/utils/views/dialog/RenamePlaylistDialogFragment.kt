/*
 * Shows a dialog where the user types a new name for a playlist and sends it to the server through
 * RenamePlaylistApi. newInstance stores the context and playlist id in companion fields.
 * onCreateDialog inflates the layout and calls initViews to wire the input filters and buttons.
 * The rename button trims the text only to check that it is not blank, then calls renamePlaylist.
 * A response code of "00" dismisses the dialog, which notifies any listener set through
 * setOnDismissListener, while other results show an alert and leave the dialog open.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.RenamePlayListResponse
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.webservices.apis.playlists.RenamePlaylistApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class RenamePlaylistDialogFragment : DialogFragment() {
    /**
     * Inflated layout root, set in onCreateDialog and read with !! by initViews, so initViews must
     * run only after inflation.
     */
    private var mView: View? = null
    private var listener: onDismissListener? = null

    fun initViews() {
        val etName = mView!!.findViewById<View>(R.id.etName) as EditText
        // Filters run in order: the length filter caps input at 30 characters, then the custom
        // filter rejects the whole inserted chunk if any character in it fails the check, and
        // returning null keeps the chunk as typed. Pasting "a-b" inserts nothing, since "-" is
        // rejected.
        etName.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30),
            // accepts only letters, digits and spaces
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i])) {
                        return@InputFilter ""
                    }
                }

                null
            })
        mView!!.findViewById<View>(R.id.iv_cross).setOnClickListener {

            dismiss()


        }
        mView!!.findViewById<View>(R.id.tvCreatePlayList).setOnClickListener {
            val playListName = etName.text.toString()
            // skips leading and trailing characters <= ' ' to test for an empty name
            var first = 0
            var last = playListName.length - 1
            var start = false
            // For "  ab " the loop moves first from 0 to 2, then moves last from 4 to 3, leaving
            // "ab". For "   " first passes last and the slice is empty, as it also is for an empty
            // string.
            while (first <= last) {
                val ch = playListName[if(!start) first else last ]
                val isEmptySpace: Boolean = ch.toInt() <= 0x20
                if (!start) {
                    if (!isEmptySpace) {
                        start = true
                    } else {
                        first++
                    }
                } else {
                    if (!isEmptySpace) {
                        break
                    } else {
                        last--
                    }
                }

            }
            if (playListName.subSequence(first, last + 1).toString() == "") {
                if (mContext != null) {
                    AlertOP.showResponseAlertOK(
                        mContext!!,
                        mContext!!.getString(R.string.app_name), "Please enter Playlist Name"
                    )
                }
            } else {
                // The untrimmed text is sent, so any surrounding spaces stay in the new name.
                renamePlaylist(playListName)
            }


        }
    }

    /**
     * Lets a caller learn when the dialog closes, whether through the cross button or a successful
     * rename.
     */
    interface onDismissListener {
        fun onDismiss(dialog: DialogInterface?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        // Clears the shared static context only if it is this fragment's host, so a context stored
        // by another newInstance call is left in place.
        if (mContext === context) {
            mContext = null
        }
        super.onDetach()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When no dialog was created, turning showsDialog off before super lets DialogFragment
        // handle this as a plain fragment rather than placing its view in a dialog.
        if (dialog == null)
            showsDialog = false
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        this.mView = inflater.inflate(R.layout.layout_rename_playlist_dialog, null)
        this.isCancelable = true
        initViews()
        builder.setView(this.mView)
        val dialog = builder.create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            listener!!.onDismiss(dialog)
        }
    }

    fun renamePlaylist(playlistName: String) {
        // A missing profile sends an empty user id rather than skipping the request.
        val sharedDetail = ProfileSharedPref.getUserDetails()
        val userId = sharedDetail?.userId ?: ""
        RenamePlaylistApi(mContext)
            .renamePlayList(userId, playlistID, playlistName,
                object : ICallBackListener<RenamePlayListResponse?> {
                    override fun onFailure(dto: ErrorDto?) {
                        // Only server codes 500 and 502 offer a retry; any other failure shows
                        // an alert and the dialog stays open.
                        if (dto!!.serverCode == 500 || dto.serverCode == 502) {
                            if (mContext != null)
                                AlertOP.showInternetAlert(
                                    mContext!!,
                                    object : ConfirmOrCancelDialogListener {
                                        override fun onPositiveButtonPressed() {
                                            // Retries with the same name and a fresh callback, so
                                            // each further 500 or 502 offers the prompt again.
                                            renamePlaylist(playlistName)
                                        }
                                    })
                        } else if (mContext != null) {
                            AlertOP.showResponseAlertOK(
                                mContext!!,
                                mContext!!.getString(R.string.app_name), "Unable to rename Playlist"
                            )
                        }
                    }

                    override fun onSuccess(response: RenamePlayListResponse?) {
                        // "00" counts as success, and dismissing fires onDismiss and then the
                        // listener. Any other code shows the server's msg text.
                        if (response!!.respCode == "00") {
                            dismiss()
                        } else if (mContext != null) {
                            AlertOP.showResponseAlertOK(
                                mContext!!,
                                mContext!!.resources.getString(R.string.app_name),
                                response.msg
                            )
                        }
                    }
                })
    }

    fun setOnDismissListener(listener: onDismissListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Both fields are shared by all instances, so the values from the most recent newInstance
         * call apply to every dialog.
         */
        private var playlistID = 0
        private var mContext: Context? = null

        @JvmStatic
        fun newInstance(context: Context?, id: Int): RenamePlaylistDialogFragment {
            return RenamePlaylistDialogFragment().also {
                // The context is kept statically while the dialog is attached; each use below
                // checks it for null first.
                mContext = context
                playlistID = id
            }
        }
    }
}
