/*
 * Shows the user's playlists in a RecyclerView and lets the user open, delete, rename or play one,
 * with a progress bar and alerts for each request. onAttach takes the host context as the player
 * callbacks. onViewCreated builds the adapter, starts collecting four view-model flows and asks
 * for the playlists. Row taps navigate to details, and the options action opens a bottom sheet
 * whose callbacks call the trigger methods. Each trigger starts a view-model request, and its
 * result comes back through a flow: delete and rename successes reload the list, and content
 * success starts playback.
 */
package com.dornenix.presentaion_mymusic.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.core.mapping.UiResult
import app.mymusic.di.HiltMyPlaylistsFragmentBase
import app.mymusic.di.MyPlaylistsFragmentDirections
import app.ui.binding6.ProgressRecyclerBinding
import adapter2.PlaylistListAdapter
import com.google.android.material.snackbar.Snackbar
import com.raltevia.presentation_common.R
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.dialog.PlaylistOptionsBottomSheetDialog
import com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel
import callbacks.MusicPlayerCallbacks

class MyPlaylistsFragment : HiltMyPlaylistsFragmentBase<ProgressRecyclerBinding>() {

    private val TAG = MyPlaylistsFragment::class.java.name

    private val viewModel: UserPlaylistsViewModel by viewModels()
    /**
     * Assigned only in setAdapters, but read by the playlist observer on every Success and on
     * error code "01".
     */
    private lateinit var myPlaylistsAdapter: PlaylistListAdapter
    /**
     * Set in onAttach, before any view exists, so playAll can use it once content arrives.
     */
    private lateinit var playerCallbacks: MusicPlayerCallbacks

    private fun setAdapters() {
        // The first lambda handles a row tap. The second opens the options sheet with three
        // callbacks that route back into the trigger methods below.
        myPlaylistsAdapter =
            PlaylistListAdapter(
                this::showUserPlaylistDetails,
                { playlistInfo ->
                    doWhenResumed {
                        // The sheet is shown on childFragmentManager, so it belongs to this
                        // fragment rather than to the activity.
                        PlaylistOptionsBottomSheetDialog.newInstance(
                            playlistInfo,
                            this::triggerDeletePlaylistApi,
                            this::triggerRenamePlaylistApi,
                            this::triggerPlaylistContentApi
                        )
                            .show(childFragmentManager, PlaylistOptionsBottomSheetDialog::class.java.name)
                    }
                }
            )
        binding.recyclerView.adapter = myPlaylistsAdapter
    }

    private fun setObservers() {
        // For every state, Idle shows the progress bar and every other state hides it.
        collectLatestLifeCycleFlow(this, viewModel.playlistsStateFlow) {
            when (it) {
                UiResult.Idle -> {
                    binding.progressBar.show()
                }
                is UiResult.Error -> {
                    Log.i(TAG, "onCreate: ${it.errorMessage}")
                    // Only error code "01" clears the list. Any other error keeps the last list on
                    // screen under the alert.
                    if (it.errorCode == "01")
                        myPlaylistsAdapter.submitList(null)
                    showErrorAlert(it.errorMessage)
                    binding.progressBar.hide()
                }
                is UiResult.Success -> {
                    myPlaylistsAdapter.submitList(it.data)
                    binding.progressBar.hide()
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    // Retrying here ignores it.retry and simply requests the playlists again.
                    showInternetErrorAlert { loadUserPlaylists() }
                    Log.i(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        // Events for the delete flow. Success reloads the playlists, so the removed row disappears
        // once playlistsStateFlow emits the new list.
        collectLatestLifeCycleFlow(this, viewModel.deleteEvents) {
            when (it) {
                UiResult.Idle -> {
                    Log.i(TAG, "onCreate:")
                    binding.progressBar.show()
                }
                is UiResult.Error -> {
                    // This is a one-button alert: the second label is empty and the callback
                    // ignores the answer.
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(R.string.txt_btn_ok),
                        ""
                    ) { }
                    Log.i(TAG, "onCreate: ${it.errorMessage}")
                    binding.progressBar.hide()
                }
                is UiResult.Success -> {
                    Log.i(TAG, "onCreate: ${it.data}")
                    loadUserPlaylists()
                    Snackbar.make(binding.root, it.data.message, Snackbar.LENGTH_SHORT).show()
                    binding.progressBar.hide()
                }
                is UiResult.NoInternetError -> {
                    // it.retry is the self-referencing lambda built in triggerDeletePlaylistApi.
                    // Invoking it re-sends the same delete and installs itself again as the next
                    // retry.
                    showInternetErrorAlert { it.retry?.invoke() }
                    binding.progressBar.hide()
                    Log.i(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        // This handler matches the delete handler. Success reloads the list, so the new name
        // appears.
        collectLatestLifeCycleFlow(this, viewModel.renameEvents) {
            when (it) {
                UiResult.Idle -> {
                    Log.i(TAG, "onCreate:")
                    binding.progressBar.show()
                }
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(R.string.txt_btn_ok),
                        ""
                    ) { }
                    Log.i(TAG, "onCreate: ${it.errorMessage}")
                    binding.progressBar.hide()
                }
                is UiResult.Success -> {
                    Log.i(TAG, "onCreate: ${it.data}")
                    loadUserPlaylists()
                    Snackbar.make(binding.root, it.data.message, Snackbar.LENGTH_SHORT).show()
                    binding.progressBar.hide()
                }
                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.i(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        // Success here receives the playlist's tracks and hands them straight to playAll instead
        // of showing them.
        collectLatestLifeCycleFlow(this, viewModel.contentEvents) {
            when (it) {
                UiResult.Idle -> {
                    Log.i(TAG, "onCreate:")
                    binding.progressBar.show()
                }
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(R.string.txt_btn_ok),
                        ""
                    ) { }
                    Log.i(TAG, "onCreate: ${it.errorMessage}")
                    binding.progressBar.hide()
                }
                is UiResult.Success -> {
                    playAll(it.data)
                    Log.i(TAG, "onCreate: ${it.data}")
                    binding.progressBar.hide()
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { it.retry?.invoke() }
                    binding.progressBar.hide()
                    Log.i(TAG, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }
    }

    private fun showUserPlaylistDetails(content: Content) {
        // A playlist with totalAudioContent 0 shows the empty-playlist alert instead of
        // navigating. Any other count, such as 3, opens the details screen with the Content as
        // argument.
        if (content.totalAudioContent != 0) {
            binding.root.findNavController().navigateSafely(
                MyPlaylistsFragmentDirections.toUserPlaylistDetails(
                    content
                )
            )
        } else {
            showAlertSheetWithYesNo(
                getString(R.string.txt_empty_playlist),
                getString(R.string.txt_btn_ok),
                ""
            ) { }
        }
    }

    private fun playAll(tracks: List<Content>) {
        // Playback starts at the first track's contentId, with the whole list passed as the queue.
        // first() throws NoSuchElementException on an empty list.
        playerCallbacks.playMusic(tracks.first().contentId, tracks)
    }

    private fun triggerDeletePlaylistApi(content: Content) {
        // The prompt appends the playlist title to the confirmation text. The request runs only
        // when the callback receives true.
        showAlertSheetWithYesNo(
            "${getString(R.string.txt_delete_confirmation)} ${content.title}?",
            getString(R.string.txt_btn_ok),
            getString(R.string.btn_cancel)
        ) {
            if (it) {
                // the request hands itself over as its own retry action
                lateinit var deleteChannel: () -> Unit
                // The local must be declared before it is assigned because the lambda captures the
                // variable itself. It therefore passes the same closure as its own retry, and that
                // closure reuses content.contentId.
                deleteChannel = { viewModel.deleteUserPlaylist(content.contentId, deleteChannel) }
                deleteChannel()
            }
        }
    }

    private fun triggerPlaylistContentApi(id: Long) {
        lateinit var getContent: () -> Unit
        // The same self-retry pattern is used here: each retry asks for the contents of the same
        // id.
        getContent = { viewModel.getUserPlaylistContent(id, getContent) }
        getContent()
    }

    private fun triggerRenamePlaylistApi(id: Long, name: String) {
        lateinit var renamePlaylist: () -> Unit
        // Each retry re-sends the same id and name that the options sheet supplied.
        renamePlaylist = { viewModel.renamePlaylist(id, name, renamePlaylist) }
        renamePlaylist()
    }

    private fun loadUserPlaylists() {
        // Playlists are loaded from here, from the onViewCreated path, from the no-internet retry
        // and after every delete or rename success.
        viewModel.getUserPlaylists()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressRecyclerBinding {
        // Inflates with the fragment's own layoutInflater. The passed inflater and container are
        // not used, so the view is not attached to a parent here.
        return ProgressRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt only when viewInflatedFlag is set. Observers and the playlist
        // load run on every onViewCreated call.
        if (viewInflatedFlag) {
            setAdapters()
        }
        setObservers()
        loadUserPlaylists()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement MusicPlayerCallbacks fails right away with a message
            // that names the context and the required interface.
            playerCallbacks = context as MusicPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }
}
