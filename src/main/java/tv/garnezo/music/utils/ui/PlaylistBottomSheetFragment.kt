/*
 * Shows rename and delete options for the PlayListDto in its arguments. Rename opens
 * RenamePlaylistDialogFragment and closes the sheet at once. Delete sends the stored user id and
 * the playlist id to DeletePlaylistApi; on code "00" it calls dataChangedListener and closes the
 * sheet, and otherwise shows the server's message in an alert.
 */
package tv.garnezo.music.utils.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.DeletePlayListResponse
import tv.garnezo.music.models.playlist.PlayListDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.views.dialog.RenamePlaylistDialogFragment
import tv.garnezo.music.webservices.apis.playlists.DeletePlaylistApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Options of one user playlist (argument "data", a PlayListDto): rename it or delete it. The
 * listeners hear of a delete that the server accepted and of a closed rename dialog.
 */
class PlaylistBottomSheetFragment : BottomSheetDialogFragment() {

    interface OnDataChangedListener {
        fun onDataChanged()
    }

    interface OnPlaylistRenameListener {
        fun onNameChanged()
    }

    /**
     * Held only in fields, not in arguments, so a sheet recreated by the system has neither
     * listener until the host sets them again; each call site uses ?. and skips an unset one.
     */
    private var dataChangedListener: OnDataChangedListener? = null
    private var renameListener: OnPlaylistRenameListener? = null

    fun setOnDataChangedListener(listener: OnDataChangedListener?) {
        dataChangedListener = listener
    }

    fun setOnPlaylistRenameListener(listener: OnPlaylistRenameListener?) {
        renameListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_playlist_bottom_sheet_dialog, container, false)
        // With no PlayListDto under "data", the bare layout is returned and neither option reacts
        // to clicks.
        val playlist = arguments?.getParcelable<PlayListDto>("data") ?: return view
        view.findViewById<View>(R.id.tvRenamePlaylist).setOnClickListener {
            val dialog = RenamePlaylistDialogFragment.newInstance(activity, playlist.id)
            dialog.setOnDismissListener(object : RenamePlaylistDialogFragment.onDismissListener {
                // Fires on any dismissal of the rename dialog, renamed or not, and reads
                // renameListener at that moment.
                override fun onDismiss(dialog: DialogInterface?) {
                    renameListener?.onNameChanged()
                }
            })
            dialog.show(parentFragmentManager, RenamePlaylistDialogFragment::class.java.simpleName)
            // The dialog sits on parentFragmentManager, not on this sheet's child manager, so
            // closing the sheet straight after leaves the dialog showing.
            dismiss()
        }
        view.findViewById<View>(R.id.tvDeletePlaylist).setOnClickListener { deletePlaylist(playlist) }
        return view
    }

    private fun deletePlaylist(playlist: PlayListDto) {
        // The activity is captured for the callbacks' alerts; a sheet with no activity sends no
        // request.
        val context = activity ?: return
        val userId = ProfileSharedPref.getUserDetails()?.userId ?: ""
        DeletePlaylistApi(context).deletePlayList(userId, playlist.id.toLong(), object : ICallBackListener<DeletePlayListResponse> {
            override fun onFailure(dto: ErrorDto?) {
                AlertOP.showResponseAlertOK(context, context.getString(R.string.app_name), dto?.message)
            }

            override fun onSuccess(dto: DeletePlayListResponse?) {
                // A null body fails this test too and falls through to the alert with a null
                // message.
                if (dto?.respCode == "00") {
                    dataChangedListener?.onDataChanged()
                    // The response may arrive after the sheet is gone; dismiss is then skipped,
                    // but the listener has already been told.
                    if (isAdded) dismiss()
                } else {
                    AlertOP.showResponseAlertOK(context, context.getString(R.string.app_name), dto?.msg)
                }
            }
        })
    }
}
