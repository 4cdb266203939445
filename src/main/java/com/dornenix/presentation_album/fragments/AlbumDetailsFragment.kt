/*
 * Shows one album: a header with the cover, title, follower and track counts, a follow checkbox, a
 * like button and a share button, and below it the album's songs. onViewCreated starts from the
 * album passed in the navigation arguments and draws it at once. It fetches full details only when
 * the follower or track count is missing, and it always fetches the songs. Each user action goes
 * to one of four view models, and setObservers collects their UiResult flows to set button and
 * checkbox states and, on success, to update the shared content object. Playing audio or video
 * goes through the host activity, which onAttach requires to implement both player callback
 * interfaces.
 */
package com.dornenix.presentation_album.fragments

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.palette.graphics.Palette
import app.core.mapping.UiResult
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.AlbumDetailsFragmentDirections
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.HiltAlbumDetailsFragment
import app.ui.binding4.DetailBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadImageWithCallback
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.raltevia.presentation_common.commonui.FavoriteButton
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_album.adapters.SongsAdapter
import com.dornenix.presentation_album.viewmodel.AlbumDetailsViewModel
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowAlbumViewModel
import com.dornenix.presentation_album.viewmodel.LikeOrUnlikeAlbumViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import resources.ColorRes
import resources.DimenRes
import resources.StringRes
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class AlbumDetailsFragment : HiltAlbumDetailsFragment<DetailBinding>() {

    /**
     * Assigned in onAttach from the host context; being lateinit, any use before attach throws.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks
    /**
     * Starts as args.album in onViewCreated and is replaced when details load. The like and follow
     * handlers flip its isLiked and isFollowed flags, and the click listeners read those flags to
     * choose the opposite request. While it is null, follow, unfollow, like and unlike do nothing.
     */
    private var content: Content? = null
    private val albumDetailsViewModel: AlbumDetailsViewModel by viewModels()
    private val likeOrUnlikeAlbumViewModel: LikeOrUnlikeAlbumViewModel by viewModels()
    internal val likeOrUnlikeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val followOrUnfollowAlbumViewModel: FollowOrUnfollowAlbumViewModel by viewModels()

    /**
     * id keys the details, songs and share requests; album is only the starting content.
     */
    private val args: AlbumDetailsFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DetailBinding.inflate(layoutInflater)

    private val logTag = AlbumDetailsFragment::class.java.name

    /**
     * Casts the host context to both callback interfaces. A failed cast of either one is rethrown
     * as a ClassCastException naming MusicPlayerCallbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }

    /**
     * Built when the fragment is constructed, with four bound function references: play song, play
     * video, like toggle and the options sheet. The adapter only invokes them later, from row
     * events.
     */
    private val songsAdapter = SongsAdapter(
        ::playSong, ::playVideo, ::triggerLikeOrUnlikeSongApi, ::showContentOptionsBottomSheet
    )

    /**
     * Starts from an action without arguments and copies an ArtistDetailsFragmentArgs bundle into
     * it, so the destination reads artistId through its own generated args. Handed to the options
     * bottom sheet as its artist callback.
     */
    internal fun navigateToArtist(artistId: Long) {
        val directions = AlbumDetailsFragmentDirections.actionWithoutArgs()
        directions.arguments.putAll(ArtistDetailsFragmentArgs(artistId).toBundle())
        navigateSafely(findNavController(), directions)
    }

    /**
     * Sends the free flag (isFree == 1) to the subscription gate. The block passes the adapter's
     * whole current list, so the player gets the order on screen, including a reversal made by
     * imageFourth.
     */
    internal fun playSong(it: Content) {
        performActionBasedOnSubscription(it.isFree == 1) {
            musicPlayerCallbacks.playMusic(it.contentId, songsAdapter.currentList)
        }
    }

    internal fun playVideo(it: Content) {
        performActionBasedOnSubscription(it.isFree == 1) {
            videoPlayerCallbacks.playVideo(it, songsAdapter.currentList)
        }
    }

    private fun registerListeners() {
        // Only relabels. It fires on taps and also on the isChecked assignments in setData and the
        // follow handlers, so the label always matches the checked state.
        binding.checkBox.setOnCheckedChangeListener { view, isChecked ->
            view.text =
                getString(if (isChecked) StringRes.following else StringRes.follow)
        }
        // A CompoundButton toggles itself before its click listener runs, so the box already shows
        // the new state. The request is chosen from content.isFollowed, not from isChecked, and
        // the error handlers below flip the box back.
        binding.checkBox.setOnClickListener {
            if (content?.isFollowed == true) unfollowAlbum()
            else followAlbum()
        }
        binding.imageSecond.setOnClickListener { findNavController().navigateUp() }
        // Plays the first song of the current list with the whole list as context. An empty list
        // does nothing.
        binding.primaryButton.setOnClickListener {
            songsAdapter.currentList.firstOrNull()?.let { song ->
                musicPlayerCallbacks.playMusic(song.contentId, songsAdapter.currentList)
            }
        }
        binding.favoriteButton.onStateChange = {
            if (content?.isLiked == true) unlikeAlbum()
            else likeAlbum()
        }
        // Submits a reversed copy of the current list. Tapping twice restores the original order,
        // e.g. [A, B, C] → [C, B, A] → [A, B, C].
        binding.imageFourth.setOnClickListener {
            val reversedList = songsAdapter.currentList.reversed()
            songsAdapter.submitList(reversedList)
        }
        // Opens the full track list with the album id, its title and this class's name. The button
        // is visible only when 20 or more songs have loaded (see the songs collector).
        binding.secondaryButton.setOnClickListener {
            navigateSafely(
                findNavController(),
                AlbumDetailsFragmentDirections.actionToAllTracks(
                    content!!.contentId,
                    content?.title.orEmpty(),
                    AlbumDetailsFragment::class.java.name
                )
            )
        }
        binding.imageThird.setOnClickListener {
            // Disabled so repeated taps cannot start more share requests. The shareFlow handler
            // enables it again on Error, Success and NoInternetError.
            it.isEnabled = false
            albumDetailsViewModel.shareAlbum(
                albumId = args.id,
                title = content?.title.orEmpty(),
                "${getString(StringRes.check_out)} ${content?.title.orEmpty()} ${getString(StringRes.add_on)}",
                content?.imagePathSquare.orEmpty()
            )
        }
    }

    /**
     * Also used as the retry action of the details NoInternetError alert.
     */
    internal fun loadDetails() {
        albumDetailsViewModel.getAlbumDetails(args.id)
    }

    /**
     * Also used as the retry action of the songs NoInternetError alert.
     */
    internal fun loadSongs() {
        albumDetailsViewModel.getAlbumSongs(args.id)
    }

    /**
     * These four wrappers also serve as retry actions. They read content when they run, so a retry
     * acts on the current object.
     */
    private fun followAlbum() {
        content?.let {
            followOrUnfollowAlbumViewModel.followAlbum(it)
        }
    }

    private fun unfollowAlbum() {
        content?.let {
            followOrUnfollowAlbumViewModel.unfollowAlbum(it)
        }
    }

    private fun likeAlbum() {
        content?.let {
            likeOrUnlikeAlbumViewModel.likeAlbum(it)
        }
    }

    private fun unlikeAlbum() {
        content?.let {
            likeOrUnlikeAlbumViewModel.unlikeAlbum(it)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = songsAdapter
    }

    /**
     * isPartial is true when the navigation album lacked counts. In that case this runs twice:
     * first with partial data, then with false once details arrive. The screen-view event is
     * logged only on the complete pass.
     */
    private fun setData(isPartial: Boolean) {
        if (!isPartial)
            analyticsLogger.screenViewEvent(content!!.title + " Details")

        binding.checkBox.show()
        binding.imageThird.show()
        binding.favoriteButton.show()
        // The callback receives the loaded drawable, or null on failure, and tints the title
        // background gradient.
        binding.imageFirst.loadImageWithCallback(
            content?.imagePathSquare, DimenRes.album_image_size, DimenRes.album_image_size
        ) {
            val newColors = IntArray(2)
            val backgroundDrawable = binding.textView2.background as GradientDrawable
            // Mutating gives this view its own drawable state, so changing its colors does not
            // recolor other views that share the same background resource.
            backgroundDrawable.mutate()

            // With no image the gradient keeps its current colors.
            if (it == null) {
                return@loadImageWithCallback
            }
            // Tint the header gradient with the cover's dominant color
            Palette.Builder(it.toBitmap()).generate { palette ->
                if (palette != null) {
                    // Palette delivers this asynchronously, so nothing is tinted if the
                    // fragment detached first.
                    val ctx = context ?: return@generate
                    val color = ContextCompat.getColor(ctx, ColorRes.gradient_start)
                    // gradient_start is the fallback when the palette finds no dominant color. The
                    // result is a gradient from that color to gradient_end.
                    val dominant = palette.getDominantColor(color)
                    newColors[0] = dominant
                    newColors[1] = ContextCompat.getColor(ctx, ColorRes.gradient_end)
                    backgroundDrawable.colors = newColors
                }
            }
        }
        binding.titleText.text = content?.title
        // When a count is null, let yields null and the TextView shows nothing, instead of text
        // such as "null followers".
        binding.subtitleText.text =
            content?.totalFollowers?.let { "$it ${getString(StringRes.followers)}" }
        binding.textView.text =
            content?.totalAudioContent?.let { "$it ${getString(StringRes.tracks)}" }
        // Set after the image request so both the button and the checkbox reflect the content
        // drawn here.
        binding.favoriteButton.state =
            if (content?.isLiked == true) FavoriteButton.FavoriteState.Checked.INSTANCE
            else FavoriteButton.FavoriteState.Unchecked.INSTANCE
        binding.checkBox.isChecked = content?.isFollowed ?: false
    }

    /**
     * Chooses unlike or like from the song's isLiked value at the moment each attempt runs,
     * including retries.
     */
    internal fun triggerLikeOrUnlikeSongApi(content: Content) {
        Log.d(logTag, "LIST OLD: ${songsAdapter.currentList}")
        // The callback passed to likeOrUnsong is the retry action: the view model attaches it to a
        // NoInternetError only, and running it sends the like or unlike again.
        lateinit var dataSetChange: () -> Unit
        // The local is lateinit and assigned afterwards so the lambda can pass itself as its own
        // retry.
        dataSetChange = {
            if (content.isLiked) likeOrUnlikeSongViewModel.unlikeSong(content) { dataSetChange() }
            else likeOrUnlikeSongViewModel.likeSong(content) { dataSetChange() }
        }
        dataSetChange()
    }

    private fun setObservers() {

        // Every collector is registered before registerListeners and setData run in onViewCreated,
        // so results of actions taken later are always observed.
        collectLatestLifeCycleFlow(
            albumDetailsViewModel.details
        ) {
            when (it) {
                UiResult.Idle -> {

                }
                is UiResult.Error -> {
                    // A one-button sheet: the second label is empty and the action does nothing.
                    showAlertSheetWithYesNo(
                        it.errorMessage, getString(StringRes.txt_btn_ok), "", {}
                    )
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    content = it.data
                    setData(isPartial = false)
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { loadDetails() }
                }
            }
        }

        collectLatestLifeCycleFlow(
            likeOrUnlikeAlbumViewModel.likeFlow
        ) {
            when (it) {
                UiResult.Idle -> {
                    // Idle is drawn as the button's loading state.
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Loading.INSTANCE
                }
                is UiResult.Error -> {
                    // Error code "-1" sends the user through the login flow. Only the album-like,
                    // song-like and follow collectors check it.
                    if (it.errorCode == "-1") {
                        performActionBasedOnLogin()
                    }
                    // Reverts the button. content.isLiked is left untouched, so the next tap tries
                    // liking again.
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    // Flipping the flag makes the next tap of the button choose unlike.
                    content?.isLiked = true
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    showInternetErrorAlert { likeAlbum() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            likeOrUnlikeAlbumViewModel.unlikeFlow
        ) {
            when (it) {
                UiResult.Idle -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Loading.INSTANCE
                }
                is UiResult.Error -> {
                    // Reverts to liked. content.isLiked stays true, so the next tap tries unliking
                    // again.
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    content?.isLiked = false
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    showInternetErrorAlert { unlikeAlbum() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
           likeOrUnlikeSongViewModel.likeResultsFlow
        ) {
            when (it) {
                UiResult.Idle -> {

                }
                is UiResult.Error -> {
                    if (it.errorCode == "-1") {
                        performActionBasedOnLogin()
                    }
                    // A full redraw rebinds every row from the adapter's items, which returns the
                    // failed row's like icon to the state held in its data.
                    songsAdapter.notifyDataSetChanged()
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    // Retry re-sends the same like or unlike. The redraw below resets the row.
                    showInternetErrorAlert { it.retry?.invoke() }
                    songsAdapter.notifyDataSetChanged()
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
           likeOrUnlikeSongViewModel.unlikeResultsFlow
        ) {
            when (it) {
                UiResult.Idle -> {

                }
                is UiResult.Error -> {
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                    songsAdapter.notifyDataSetChanged()
                }
                is UiResult.Success -> {
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    songsAdapter.notifyDataSetChanged()
                    // Same as the like collector: the retry comes from the result, and the redraw
                    // resets the row.
                    showInternetErrorAlert { it.retry?.invoke() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            followOrUnfollowAlbumViewModel.followAlbumEventStream
        ) {
            when (it) {
                UiResult.Idle -> {

                }
                is UiResult.Error -> {
                    // Inverting undoes the toggle the click already made, e.g. a tap on an
                    // unfollowed album shows "following", and this returns it to "follow".
                    // content.isFollowed is not changed.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    if (it.errorCode == "-1") {
                        performActionBasedOnLogin()
                    }
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    // Sets both values explicitly rather than inverting, so the flag and the box
                    // agree even if they had drifted apart.
                    content?.isFollowed = true
                    binding.checkBox.isChecked = true
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    showInternetErrorAlert { followAlbum() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            followOrUnfollowAlbumViewModel.unfollowAlbumEventStream
        ) {
            when (it) {
                UiResult.Idle -> {

                }
                is UiResult.Error -> {
                    // Same inversion as a failed follow. No login check is made here.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                is UiResult.Success -> {
                    content?.isFollowed = false
                    binding.checkBox.isChecked = false
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    showInternetErrorAlert { unfollowAlbum() }
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            albumDetailsViewModel.songs
        ) {
            when (it) {
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    showErrorAlert(it.errorMessage)
                    Log.d(logTag, "onCreate: ${it.errorMessage}")
                }
                UiResult.Idle -> {
                    // Idle shows the spinner. Every other state hides it.
                    binding.progressBar.show()
                    Log.d(logTag, "")
                }
                is UiResult.Success -> {
                    binding.recyclerView.show()
                    binding.progressBar.hide()
                    songsAdapter.submitList(it.data)
                    // The threshold is 20 loaded songs: 19 hides the full-list button, 20 shows
                    // it.
                    binding.secondaryButton.visibility =
                        if (it.data.size >= 20) View.VISIBLE else View.GONE
                    Log.d(logTag, "onCreate: ${it.data}")
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { loadSongs() }
                    binding.progressBar.hide()
                    Log.d(logTag, "onCreate: No Internet ${it.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(
            albumDetailsViewModel.shareFlow
        ) {
            when (it) {
                is UiResult.Idle -> {
                    binding.progressBar.show()
                }
                is UiResult.Error -> {
                    binding.imageThird.isEnabled = true
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(
                        it.errorMessage, getString(StringRes.txt_btn_ok), "", {}
                    )
                }
                is UiResult.Success -> {
                    binding.imageThird.isEnabled = true
                    binding.progressBar.hide()
                    // Shares the text returned by the view model as plain text through the system
                    // chooser.
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it.data)
                        startActivity(Intent.createChooser(this, getString(StringRes.share_via)))
                    }
                }
                is UiResult.NoInternetError -> {
                    binding.imageThird.isEnabled = true
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        "",
                        {}
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // content must be set before setData and the isPartial check below, because both read it.
        content = args.album
        if (viewInflatedFlag) setupRecyclerView()
        setObservers()
        registerListeners()
        // Example: totalAudioContent = 12 and totalFollowers = null gives isPartial = true. The
        // header is drawn without a follower line and loadDetails runs. With both counts present,
        // setData(false) runs and no details request is made.
        val isPartial = content?.totalAudioContent == null || content?.totalFollowers == null
        setData(isPartial)
        // Both branches amount to loading details whenever isPartial is true.
        if (content?.totalAudioContent == null) loadDetails()
        else if (content?.totalFollowers == null) loadDetails()
        // Songs are never part of the navigation arguments, so they are requested every time the
        // view is created.
        loadSongs()
    }

    internal fun showContentOptionsBottomSheet(content: Content) {
        // The sheet gets navigateToArtist for artist links and performActionBasedOnSubscription as
        // the gate for confirming a download. It is shown on the parent fragment manager and
        // tagged with its class name.
        ContentOptionsBottomSheetFragment.create(
            content, ::navigateToArtist, onDownloadConfirm = ::performActionBasedOnSubscription,
        ).show(
            parentFragmentManager, ContentOptionsBottomSheetFragment::class.java.name
        )
    }
}
