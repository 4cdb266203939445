/*
 * Shows a bottom sheet with one track's artwork, title and artist, plus buttons to dismiss, open
 * the artist, add to or remove from the library, download and share. `create` puts the track and
 * the library flag in the arguments bundle, but stores the three callbacks only in fields.
 * `onViewCreated` must read the arguments before it binds views, observers and listeners, because
 * all of them read `song`. A download goes through the confirm callback, then a storage permission
 * on older Android, then the download view model's link request, and on success hands the resolved
 * link to `downloader`. Sharing asks the share view model for text and opens a system chooser when
 * that text arrives.
 */
package com.dornenix.presentation_contentoptions.bottomsheets

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.doWhenResumed
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.show
import com.dornenix.domain_download.downloader.Downloader
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_contentoptions.dialogs.PlaylistDialog
import com.dornenix.presentation_contentoptions.viewmodel.DownloadTrackViewModel
import com.dornenix.presentation_contentoptions.viewmodel.ShareTrackViewModel
import basesheet.BaseBottomSheetFragment
import binding.ContentOptionsBinding
import app.core.mapping.UiResult
import app.resources.IdRes
import resources.DimenRes
import commonres.StringRes
import app.ui.values.DrawableRes

class ContentOptionsBottomSheetFragment :
    BaseBottomSheetFragment<ContentOptionsBinding>() {

    /**
     * Set only by readArguments, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var song: Content
    /**
     * When true, the add button becomes a remove-from-library action and its label and icon are
     * swapped in bindSongDetails.
     */
    private var isAlreadyAdded: Boolean = false

    private var navigateToArtistDetail: ((Long) -> Unit)? = null
    private var onRemoveFromLibrary: ((Long) -> Unit)? = null
    /**
     * Called with a needsAuth flag and a continuation, and the guarded action runs only if the
     * holder calls onConfirmed; when this is null, a tap on add or download does nothing further.
     */
    private var onDownloadConfirm: ((needsAuth: Boolean, onConfirmed: () -> Unit) -> Unit)? = null
    /**
     * Not set anywhere in this class, so it must be assigned from outside before a download
     * succeeds, or downloadTo throws UninitializedPropertyAccessException.
     */
    lateinit var downloader: Downloader

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts; the
     * granted flag goes to onPermissionResult.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    /**
     * Scoped to this fragment, so its state lives as long as this sheet does.
     */
    private val downloadViewModel: DownloadTrackViewModel by viewModels()

    private val shareViewModel: ShareTrackViewModel by viewModels()

    private val tag = ContentOptionsBottomSheetFragment::class.java.simpleName

    companion object {

        private const val KEY_SONG = "song"
        private const val KEY_ALREADY_ADDED = "isAlreadyAdded"

        /**
         * Only the track and the flag survive in the bundle; the listeners are plain field
         * assignments.
         */
        fun create(
            song: Content,
            navigateToArtistDetail: (Long) -> Unit,
            isAlreadyAdded: Boolean = false,
            onRemoveFromLibrary: ((contentId: Long) -> Unit)? = null,
            onDownloadConfirm: ((needsAuth: Boolean, onConfirmed: () -> Unit) -> Unit)? = null
        ): ContentOptionsBottomSheetFragment {
            val sheet = ContentOptionsBottomSheetFragment()
            sheet.setDownloadConfirmListener(onDownloadConfirm)
            sheet.setArtistClickListener(navigateToArtistDetail)
            sheet.setRemoveFromLibraryListener(onRemoveFromLibrary)
            val args = Bundle()
            args.putParcelable(KEY_SONG, song)
            args.putBoolean(KEY_ALREADY_ADDED, isAlreadyAdded)
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * Uses the `song` read from the arguments as the item to download, then closes the sheet.
     */
    private fun downloadTo(downloadPath: String) {
        downloader.startDownload(downloadPath, song)
        dismiss()
    }

    /**
     * On API 33 and up the typed getParcelable overload is used, and older versions use the
     * deprecated untyped one; the `!!` throws NullPointerException if no song was passed.
     */
    private fun readArguments() {
        song = (
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(KEY_SONG, Content::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_SONG)
            }
        )!!
        // A missing bundle or key yields false, which gives add-to-playlist mode.
        isAlreadyAdded = arguments?.getBoolean(KEY_ALREADY_ADDED) ?: false
    }

    /**
     * A granted permission continues the same download request that the Q-and-newer path makes
     * directly.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            requestDownload()
        } else {
            Toast.makeText(context, getString(StringRes.permissionDenied), Toast.LENGTH_SHORT).show()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ContentOptionsBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window background transparent so that only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Expands the sheet when it is shown, instead of leaving it at the default peek height.
        dialog?.setOnShowListener {
            expandSheet(it)
        }
        readArguments()
        bindSongDetails()
        setObservers()
        registerListeners()
    }

    /**
     * Looks the container up by IdRes.bottomSheet inside the dialog; the `!!` throws if the dialog
     * or that view is missing.
     */
    private fun expandSheet(dialogInterface: DialogInterface) {
        val bottomSheet = dialog?.findViewById<FrameLayout>(
            IdRes.bottomSheet
        )!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Set the state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun registerListeners() {
        with(binding) {
            btnDismiss.setOnClickListener(::onDismissClick)
            btnArtist.setOnClickListener(::onArtistClick)
            btnAddToPlaylist.setOnClickListener(::onAddToPlaylistClick)
            btnDownload.setOnClickListener(::onDownloadClick)
            btnShare.setOnClickListener(::onShareClick)
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onArtistClick(view: View) {
        Log.d(tag, "registerListeners: " + song.artistId)
        song.artistId?.let { navigateToArtistDetail?.invoke(it.toLong()) }
        dismiss()
    }

    /**
     * In add mode the playlist dialog opens only after confirmation and inside doWhenResumed, on
     * the parent's fragment manager, because this sheet is dismissed right after the invoke call.
     */
    private fun onAddToPlaylistClick(view: View) {
        if (!isAlreadyAdded) {
            onDownloadConfirm?.invoke(false) {
                doWhenResumed {
                    val dialog = PlaylistDialog.create(song)
                    dialog.show(parentFragmentManager, PlaylistDialog::class.java.name)
                }
            }
        } else {
            onRemoveFromLibrary?.invoke(song.contentId)
        }

        dismiss()
    }

    /**
     * Below Android Q (API 29) writing to shared storage needs the runtime WRITE_EXTERNAL_STORAGE
     * permission; on Q and later the link is requested right away.
     */
    private fun onDownloadClick(view: View) {
        onDownloadConfirm?.invoke(false) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestDownload()
            }
        }
    }

    /**
     * Null titles and image paths become empty strings; for a title "Rain" the description is the
     * prefix string, a space, "Rain", a space, then the suffix string.
     */
    private fun onShareClick(view: View) {
        shareViewModel.shareTrack(
            trackId = song.contentId,
            title = song.title.orEmpty(),
            description = "${getString(StringRes.shareTextPrefix)} ${song.title.orEmpty()} ${getString(StringRes.shareTextSuffix)}",
            imagePath = song.imagePathSquare.orEmpty()
        )
    }

    private fun bindSongDetails() {
        with(binding) {
            ivSong.loadUrlImage(song.imagePathSquare, DimenRes.imagePlaceholder)
            tvSongTitle.text = song.title
            tvArtistName.text = song.artistsName
        }

        if (isAlreadyAdded) {
            binding.btnAddToPlaylist.text = getString(StringRes.removeFromLibrary)
            binding.btnAddToPlaylist.icon =
                ContextCompat.getDrawable(requireContext(), DrawableRes.placeholderIcon)
        }
    }

    /**
     * Idle is treated as loading, so the button is disabled and the spinner shown; Error, Success
     * and NoInternetError all re-enable the button and hide the spinner.
     */
    private fun setObservers() {
        collectLatestLifeCycleFlow(downloadViewModel.downloadState) { state ->
            when (state) {
                is UiResult.Error -> {
                    binding.pbLoadingDownload.hide()
                    binding.btnDownload.isEnabled = true
                    Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
                }

                UiResult.Idle -> {
                    binding.btnDownload.isEnabled = false
                    binding.pbLoadingDownload.show()
                }

                is UiResult.Success -> {
                    binding.pbLoadingDownload.hide()
                    binding.btnDownload.isEnabled = true
                    // The view model turns the returned data into a path string before
                    // downloader.startDownload is given it.
                    downloadTo(downloadViewModel.resolveDownloadLink(state.data))
                    dismiss()
                }

                is UiResult.NoInternetError -> {
                    binding.btnDownload.isEnabled = true
                    binding.pbLoadingDownload.hide()
                    // The retry action asks for the download link again through the same view
                    // model call.
                    handleNoInternet {
                        requestDownload()
                    }
                }
            }
        }

        // Handled like the download state, except that a missing connection only shows a toast and
        // offers no retry.
        collectLatestLifeCycleFlow(shareViewModel.shareState) { state ->
            when (state) {
                is UiResult.Idle -> {
                    binding.btnShare.isEnabled = false
                    binding.pbLoadingShare.show()
                }

                is UiResult.Error -> {
                    binding.btnShare.isEnabled = true
                    binding.pbLoadingShare.hide()
                    Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
                }

                is UiResult.Success -> {
                    binding.btnShare.isEnabled = true
                    binding.pbLoadingShare.hide()
                    // The returned data is sent as plain text through ACTION_SEND, and a chooser
                    // lets the user pick the target app.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, state.data)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, getString(StringRes.shareChooserTitle))
                    startActivity(shareIntent)
                    dismiss()
                }

                is UiResult.NoInternetError -> {
                    binding.btnShare.isEnabled = true
                    binding.pbLoadingShare.hide()
                    Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun requestDownload() {
        downloadViewModel.requestDownloadLink(song.contentId)
    }

    /**
     * Drops the caller's callbacks when the view goes away, so the sheet no longer holds
     * references to the caller's lambdas.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.navigateToArtistDetail = null
        this.onRemoveFromLibrary = null
        this.onDownloadConfirm = null
    }

    /**
     * Called by create before the sheet is shown; passing null turns off add-to-playlist and
     * download.
     */
    fun setDownloadConfirmListener(listener: ((needsAuth: Boolean, onConfirmed: () -> Unit) -> Unit)?) {
        onDownloadConfirm = listener
    }

    /**
     * Receives the artist id converted to Long from the track's artistId; it is not called when
     * that id is null.
     */
    fun setArtistClickListener(listener: ((Long) -> Unit)?) {
        navigateToArtistDetail = listener
    }

    /**
     * Called with the track's contentId when the button is in remove mode.
     */
    fun setRemoveFromLibraryListener(listener: ((Long) -> Unit)?) {
        onRemoveFromLibrary = listener
    }
}
