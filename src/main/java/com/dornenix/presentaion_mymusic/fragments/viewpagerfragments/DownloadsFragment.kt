/*
 * Shows downloaded songs in a recycler view and shows an error view whenever the latest song list
 * is empty. When the view is created, it first starts collecting the view model's song flow and
 * then asks the view model to load songs. On API 29 and up it loads them directly; on older
 * versions it first requests storage read permission. Tapping a song sends it to the host's player
 * callbacks, and deleting goes to the view model.
 */
package com.dornenix.presentaion_mymusic.fragments.viewpagerfragments

import app.injection.DownloadsFragmentBase
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.viewmodels.DownloadedSongsViewModel
import ue.StringRes
import adapter2.SongListAdapter
import app.ui.binding6.ErrorRecyclerBinding
import callbacks.MusicPlayerCallbacks

class DownloadsFragment : DownloadsFragmentBase<ErrorRecyclerBinding>() {

    // Member variables
    private val downloadedSongsAdapter = SongListAdapter(
        { song, list -> startMusicPlayer(song, list) },
        { song -> deleteSong(song) }
    )
    private val viewModel by viewModels<DownloadedSongsViewModel>()
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * fragment is started.
     */
    private val readPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handlePermissionResult(isGranted)
        }

    // Member functions
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            loadDownloadedSongs()
        } else {
            // On denial nothing is loaded, and the sheet gets an empty second label and an empty
            // callback.
            val yesText = getString(StringRes.ok)
            showAlertSheetWithYesNo(
                "You need to grant Read permission for this feature.", yesText, ""
            ) { }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = downloadedSongsAdapter
    }

    private fun setObservers() {
        collectLatestLifeCycleFlow(this, viewModel.garnezoSongs) { songs ->
            downloadedSongsAdapter.submitList(songs)
            // Toggled on every emission, so an empty list shows the error view.
            binding.errorView.isVisible = songs.isEmpty()
        }
    }

    private fun startMusicPlayer(song: Content, list: List<Content>) {
        musicPlayerCallbacks.playMusic(song.contentId, list)
    }

    private fun deleteSong(song: Content) {
        viewModel.deleteGarnezoSong(song)
    }

    private fun loadDownloadedSongs() {
        viewModel.loadDownloadedGarnezoSongs()
    }

    // Lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the adapter hookup depends on viewInflatedFlag; observers and loading run on every
        // call.
        if (viewInflatedFlag) {
            setupRecyclerView()
        }

        setObservers()
        // From API 29 (Q) on, songs load without requesting READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadDownloadedSongs()
        } else {
            readPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks these callbacks throws, so a started fragment always has
        // musicPlayerCallbacks set.
        musicPlayerCallbacks = if (context is MusicPlayerCallbacks) {
            context
        } else {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ErrorRecyclerBinding {
        return ErrorRecyclerBinding.inflate(layoutInflater)
    }
}
