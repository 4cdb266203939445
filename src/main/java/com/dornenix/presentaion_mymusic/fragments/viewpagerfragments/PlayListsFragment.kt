/*
 * Shows a menu of rows and the liked-song count, and lets the user create a playlist. Row taps
 * either navigate to a route or open a playlist-name dialog, most of them wrapped in the base
 * class's login or subscription checks. The name entered in the dialog goes to
 * triggerCreatePlaylistApi, which asks UserPlaylistsViewModel to create the playlist. That view
 * model's createEvents flow then drives the progress bar, an alert, or a toast. Listeners and
 * observers are set up in onViewCreated, once the binding exists.
 */
package com.dornenix.presentaion_mymusic.fragments.viewpagerfragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.mapping.UiResult
import app.injection.PlayListsFragmentBase
import app.mymusic.di.MyMusicNavigationFactory
import app.playlistdialog.PlaylistNameDialog
import app.ui.binding6.DetailsScrollBinding
import com.raltevia.presentation_common.R
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.presentaion_mymusic.viewmodels.LikedSongsCountViewModel
import com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel

class PlayListsFragment : PlayListsFragmentBase<DetailsScrollBinding>() {

    /**
     * Tag used by the debug log lines in the create-playlist observer.
     */
    val TAG = PlayListsFragment::class.java.simpleName
    private val userPlaylistsViewModel by viewModels<UserPlaylistsViewModel>()
    private val likedSongsCountViewModel by viewModels<LikedSongsCountViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ) = DetailsScrollBinding.inflate(layoutInflater)

    /**
     * The call to super comes first so that binding is ready before listeners and observers touch
     * its views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        setObservers()
    }

    private fun registerListeners() {
        with(binding) {
            row3.setOnClickListener {
                performActionBasedOnLogin {
                    findNavController().navigateSafely(MyMusicNavigationFactory.Companion.playlistsRoute())
                }
            }
            row4.setOnClickListener {
                performActionBasedOnSubscription(isFree = false) {
                    findNavController().navigateSafely(MyMusicNavigationFactory.Companion.songsRoute())
                }
            }
            row5.setOnClickListener {
                performActionBasedOnLogin {
                    findNavController().navigateSafely(MyMusicNavigationFactory.Companion.recentlyPlayedRoute())
                }
            }
            // Unlike the other rows, the downloaded route is not wrapped in a login or
            // subscription check.
            row2.setOnClickListener {
                findNavController().navigateSafely(MyMusicNavigationFactory.Companion.downloadedRoute())
            }
            // Opens the name dialog instead of navigating, under the same subscription check as
            // row4.
            row1.setOnClickListener {
                performActionBasedOnSubscription(false) { showCreatePlayListDialog() }
            }
        }
    }

    private fun setObservers() {
        // The label shows the count, a space, then the txt_songs string, so a count of 12 becomes
        // "12 " plus that text.
        collectLatestLifeCycleFlow(this, likedSongsCountViewModel.getLikedSongsCount()) {
            binding.label4.text = it.toString() + " ${getString(R.string.txt_songs)}"
        }
        collectLatestLifeCycleFlow(this, userPlaylistsViewModel.createEvents) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(
                        message = result.errorMessage,
                        okBtnText = getString(R.string.txt_btn_ok),
                        cancelBtnText = "",
                        listener = { }
                    )
                    Log.d(TAG, "onCreate: ${result.errorMessage}")
                }
                // Idle is treated as a loading state, so the progress bar stays visible until
                // Error, Success or NoInternetError hides it.
                UiResult.Idle -> {
                    binding.progressBar.show()
                }
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    Toast.makeText(context, result.data.message, Toast.LENGTH_SHORT).show()
                }
                is UiResult.NoInternetError -> {
                    // retry is nullable, so when it is null the alert's callback does nothing.
                    showInternetErrorAlert { result.retry?.invoke() }
                    binding.progressBar.hide()
                    Log.d(TAG, "onCreate: No Internet ${result.errorMessage}")
                }
            }

        }
    }

    private fun showCreatePlayListDialog() {
        doWhenResumed {
            // Passes triggerCreatePlaylistApi as the callback that receives the entered name, and
            // tags the dialog with its class name.
            PlaylistNameDialog.Companion.newInstance(this::triggerCreatePlaylistApi).show(
                parentFragmentManager, PlaylistNameDialog::class.java.name,
            )
        }
    }

    private fun triggerCreatePlaylistApi(name: String) {
        // The request gets itself as its retry callback
        lateinit var callback: () -> Unit
        callback = {
            userPlaylistsViewModel.createUserPlaylists(name, callback)
        }
        // Sends the first request; later requests happen only through the retry path.
        callback()
    }

}
