/*
 * Shows the user's playlists in a dialog so the content item passed in through the arguments can
 * be added to one of them, or a new playlist can be created. onCreateView reads that item, wires
 * the buttons, starts collecting three view model flows, attaches the adapter and asks for the
 * playlist list. Playlist results fill the adapter, and successful add or create results trigger a
 * fresh fetch. Errors show a toast or a message dialog, and connectivity errors show a retry
 * dialog. Each request hands the view model a function that repeats it.
 */
package com.dornenix.presentation_contentoptions.dialogs

import databinding.PlaylistDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.core.mapping.UiResult
import app.playlistdialog.PlaylistNameDialog
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_contentoptions.viewmodel.UserPlaylistsViewModel
import dagger.hilt.android.AndroidEntryPoint
import strings.StringRes
import ui.dialogs.MessageDialog
import ui.dialogs.RetryDialog
import adapter.PlaylistAdapter
import dimens.DimenResources

@AndroidEntryPoint
class PlaylistDialog : HiltPlaylistDialogFragment() {

    companion object {
        private const val EXTRA_SONG = "content"
        /**
         * The item goes into the arguments bundle rather than a field, so the fragment system
         * restores it when it recreates the dialog.
         */
        fun create(song: Content): PlaylistDialog {
            return PlaylistDialog().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_SONG, song) }
            }
        }
    }

    private lateinit var binding: PlaylistDialogBinding
    private val tag = PlaylistDialog::class.java.simpleName
    private lateinit var song: Content
    private val viewModel: UserPlaylistsViewModel by viewModels()

    /**
     * The adapter is built at construction with a callback that reads the lateinit song, so the
     * callback must not fire before onCreateView has set it.
     */
    private val playlistAdapter: PlaylistAdapter = PlaylistAdapter(::triggerAddToPlaylistApi)

    private fun registerListeners() {
        binding.btnClose.setOnClickListener(::dismissDialog)
        binding.btnCreatePlaylist.setOnClickListener(::openCreatePlaylistDialog)
    }


    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun openCreatePlaylistDialog(view: View) {
        doWhenResumed {
            // The name dialog receives triggerSaveNewPlaylistApi, which it calls with the entered
            // name.
            PlaylistNameDialog.Companion.newInstance(::triggerSaveNewPlaylistApi)
                .show(parentFragmentManager, PlaylistNameDialog::class.java.name)
        }
    }

    private fun setupRecycler() {
        binding.rvPlaylists.adapter = playlistAdapter
    }

    private fun setObservers() {
        // Success replaces the whole adapter list, and the no-internet retry simply fetches the
        // list again.
        collectLatestLifeCycleFlow(viewModel.userPlaylists) {
            when (it) {
                is UiResult.Error -> {
                    Log.d(tag, "onCreate: ${it.errorMessage}")
                    Toast.makeText(context, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                UiResult.Idle -> {
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert(::fetchPlaylists)
                    Log.d(tag, "onCreate: No Internet ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    playlistAdapter.submitList(it.data)
                }
                else -> {}
            }
        }
        // A successful add or create refetches the list so the dialog reflects the change.
        collectLatestLifeCycleFlow(viewModel.playlistActionStateFlow) {
            when (it) {
                is UiResult.Error -> {
                    Log.d(tag, "onCreate: ${it.errorMessage}")
                    showAlertSheetWithYesNo(it.errorMessage, listener = {})
                }
                UiResult.Idle -> {}
                is UiResult.NoInternetError -> {
                    // Here `it` is the error result captured from the when, so retry replays that
                    // exact request, and a null retry makes the button do nothing.
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.d(tag, "onCreate: No Internet ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    fetchPlaylists()
                }
                else -> {}
            }
        }
        collectLatestLifeCycleFlow(viewModel.actionEventsFlow) {
            when (it) {
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(it.errorMessage, listener = {})
                    Log.d(tag, "onCreate: ${it.errorMessage}")
                }
                UiResult.Idle -> {}
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.d(tag, "onCreate: No Internet ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    // The success toast comes before the refetch, so the message shows even while
                    // the list reloads.
                    Toast.makeText(context, it.data.message, Toast.LENGTH_SHORT).show()

                    fetchPlaylists()
                }
                else -> {}
            }
        }
    }

    private fun triggerAddToPlaylistApi(playlist: Content) {
        // The request passes itself along so that it can be retried
        fun submitAddToPlaylist() {
            // Each retry re-sends the same song and playlist captured by this call.
            viewModel.addToPlaylist(song, playlist, ::submitAddToPlaylist)
        }

        submitAddToPlaylist()
    }

    private fun fetchPlaylists() {
        viewModel.getUserPlaylists()
    }

    private fun triggerSaveNewPlaylistApi(playlistName: String) {
        // The request passes itself along so that it can be retried
        fun submitSaveNewPlaylist() {
            // The playlist name is captured, so a retry creates a playlist with the same name.
            viewModel.createUserPlaylists(playlistName, ::submitSaveNewPlaylist)
        }

        submitSaveNewPlaylist()
    }

    private fun readContentArgument() {
        // This throws a NullPointerException if the dialog was built without create() or the
        // bundle lacks the item.
        song = arguments?.getParcelable<Content>(EXTRA_SONG)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistDialogBinding.inflate(layoutInflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The argument is read before the observers and the first fetch, because their callbacks
        // use song.
        readContentArgument()
        registerListeners()
        setObservers()
        setupRecycler()
        fetchPlaylists()
        return binding.root
    }

    /**
     * Callers in this class pass an empty listener, so the dialog's answer is ignored here. It is
     * shown on the activity's fragment manager, while the retry dialog uses the parent fragment
     * manager.
     */
    fun showAlertSheetWithYesNo(
        message: String,
        okBtnText: String = getString(StringRes.txt_btn_ok),
        cancelBtnText: String = "",
        listener: (Boolean) -> Unit
    ) {
        doWhenResumed {
            MessageDialog.FACTORY.create(
                message,
                okBtnText,
                cancelBtnText,
                listener
            ).show(requireActivity().supportFragmentManager, MessageDialog::class.java.name)
        }
    }

    fun showInternetErrorAlert(onRetry: () -> Unit) {
        doWhenResumed {
            RetryDialog.FACTORY.create(onRetry)
                .show(
                    parentFragmentManager,
                    RetryDialog::class.java.name
                )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window spans the full width, takes its content's height, and replaces the plain
        // transparent background from onCreateView with one inset by dialog_inset pixels on every
        // side. The forced unwraps throw if the fragment has no dialog window.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        val dialogBackground = ColorDrawable(Color.TRANSPARENT)
        val inset: Int = resources.getDimensionPixelSize(DimenResources.dialog_inset)
        dialog!!.window!!.setBackgroundDrawable(
            InsetDrawable(dialogBackground, inset)
        )
    }
}
