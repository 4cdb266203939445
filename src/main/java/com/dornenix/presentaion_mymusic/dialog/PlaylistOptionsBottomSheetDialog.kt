/*
 * Bottom sheet offering delete, play-all and rename actions for one playlist passed as a Content.
 * newInstance stores the three callbacks on fields and the playlist in the arguments bundle.
 * onCreateView then reads that argument, fills the header and wires the buttons, in that order,
 * since binding and the handlers need the lateinit playlist. Each handler dismisses the sheet and
 * hands the playlist or its id to the matching callback.
 */
package com.dornenix.presentaion_mymusic.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.loadUrlImage
import com.dornenix.domain_musicplayer.entitity.content.Content
import ue.DimenRes
import ue.StringRes
import app.ui.binding6.CardButtonsBinding
import app.playlistdialog2.RenamePlaylistDialog

class PlaylistOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Set from arguments in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var playlist: Content
    /**
     * Held only as fields, not in the bundle; each is invoked with a null-safe call, so an unset
     * one is skipped.
     */
    var deletePlaylistCallback: ((Content) -> Unit)? = null
    var renamePlaylistCallback: ((Long, String) -> Unit)? = null
    var playAllCallback: ((Long) -> Unit)? = null

    private lateinit var binding: CardButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardButtonsBinding.inflate(layoutInflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        readPlaylistArgument()
        bindPlaylistInfo()
        registerListeners()
        return binding.root
    }

    private fun readPlaylistArgument() {
        // The !! throws if arguments are absent or lack the "playlist" key, so the sheet must be
        // built through newInstance or an equivalent bundle.
        playlist = arguments?.getParcelable<Content>("playlist")!!
    }

    private fun bindPlaylistInfo() {
        binding.apply {
            image.loadUrlImage(playlist.imagePathSquare, placeHolder = DimenRes.placeholderImage)
            titleView.text = playlist.title
            // A playlist with totalAudioContent 12 shows "12 " followed by the localized songs
            // label.
            subtitleView.text = "${playlist.totalAudioContent} ${getString(StringRes.songsLabel)}"
        }
    }

    private fun registerListeners() {
        binding.apply {
            //first button deletes the playlist
            firstButton.setOnClickListener {
                //dismiss before callback
                handleDeleteClick()
            }

            //handle rename button click
            thirdButton.setOnClickListener {
                handleRenameClick()
            }

            //handle play all button click
            secondButton.setOnClickListener {
                handlePlayAllClick()
            }
        }
    }

    private fun handleDeleteClick() {
        dismiss()
        // The sheet is dismissed first, and the callback still receives the full Content.
        deletePlaylistCallback?.invoke(playlist)
    }

    private fun handleRenameClick() {
        doWhenResumed {
            // The rename dialog is shown only when a rename callback is set; the sheet is
            // dismissed in either case.
            renamePlaylistCallback?.let { callback ->
                RenamePlaylistDialog.Companion
                    .newInstance(playlist, callback)
                    .show(parentFragmentManager, RenamePlaylistDialog::class.java.name)
            }

            //dismiss after callback
            dismiss()
        }
    }

    private fun handlePlayAllClick() {
        //dismiss after callback
        playAllCallback?.invoke(playlist.contentId)
        dismiss()
    }

    companion object {
        fun newInstance(
            playlist: Content,
            deletePlaylist: (playlist: Content) -> Unit,
            renamePlaylist: (playlistId: Long, displayName: String) -> Unit,
            playAll: (playlistId: Long) -> Unit
        ): PlaylistOptionsBottomSheetDialog {
            val dialog = PlaylistOptionsBottomSheetDialog()
            dialog.deletePlaylistCallback = deletePlaylist
            dialog.renamePlaylistCallback = renamePlaylist
            dialog.playAllCallback = playAll
            dialog.arguments = Bundle().apply { putParcelable("playlist", playlist) }
            return dialog
        }
    }
}
