/*
 * Shows the device's locally stored songs in a list and passes a tapped song to the hosting
 * context for playback. When attached, the host is cast to MusicPlayerCallbacks. When the view is
 * created, the adapter is attached, the view model's song flow is observed, and audio read
 * permission is requested. Only a granted permission makes the view model load songs, which then
 * reach the adapter through that flow.
 */
package com.dornenix.presentaion_mymusic.fragments.viewpagerfragments

import adapter2.ContentCardAdapter
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.injection.LocalStorageFragmentBase
import app.ui.binding6.FrameRecyclerBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.viewmodels.DownloadedSongsViewModel
import res.StringRes
import callbacks.MusicPlayerCallbacks

class LocalStorageFragment :LocalStorageFragmentBase<FrameRecyclerBinding>()
{


    private lateinit var musicPlayerCallbacks:MusicPlayerCallbacks
    /**
     * The click lambda receives the tapped item and the list it came from, so playMusic gets that
     * song's contentId together with the whole list.
     */
    private val locallyStoredSongsAdapter:ContentCardAdapter= ContentCardAdapter{content,ls->    startMusicPlayer(content, ls)  }
    private val viewModel: DownloadedSongsViewModel by viewModels()

    private fun setupObservers() {
        collectLatestLifeCycleFlow(this,viewModel.localSongs){
            locallyStoredSongsAdapter.submitList(it)
            // The error view shows only when an emitted list is empty, such as when zero songs are
            // found; any non-empty list hides it.
            binding.errorView.isVisible=it.isEmpty()

        }

    }

    private fun startMusicPlayer(content:Content,ls:List<Content>) {
        musicPlayerCallbacks.playMusic(content.contentId,ls)
    }
    private fun loadSongs() {
        viewModel.loadLocalSongs()
    }


    //Requests read access to the device's audio files
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }
    private fun onPermissionResult(isGranted:Boolean) {
        if (isGranted) {
            //Load all local songs
            loadSongs()
        }
        else {
            val applyStr = getString(StringRes.ok)
            // On denial the user is only told why; the callback is empty, so nothing loads until
            // the view is created again and the request repeats.
            showAlertSheetWithYesNo(
                message = "You need to grant Read permission for this feature.",
                okBtnText = applyStr,
                cancelBtnText = "")
            {

            }
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            recyclerView.adapter = locallyStoredSongsAdapter
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FrameRecyclerBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return FrameRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewInflatedFlag) setupRecyclerView()
        setupObservers()

        //Android Tiramisu or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, audio reads need READ_MEDIA_AUDIO; older versions use
            // READ_EXTERNAL_STORAGE.
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        }
        else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            musicPlayerCallbacks=context as MusicPlayerCallbacks
        } catch (castException:ClassCastException){
            // A host that doesn't implement the interface fails at attach time, with a message
            // naming the context and the interface it lacks.
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }

}
