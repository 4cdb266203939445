/*
 * Shows one playlist's detail screen: a header image with a gradient taken from the image, title
 * and counts, a song list, and follow, like, share, play-all, shuffle and see-all controls.
 * Playlist data comes from the navigation argument or, when that is absent, from
 * PlayListDetailsViewModel. It is kept in the mutable content field, which setData renders and
 * which the follow and like handlers read and update. Each view model exposes result flows that
 * setObservers collects; their UiResult branches update views, toggle progress bars, show alerts
 * and undo optimistic UI changes on failure. Playback goes to the host activity through callbacks
 * captured in onAttach, so the host must implement both callback interfaces.
 */
package com.dornenix.presentation_album.fragments

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.palette.graphics.Palette
import app.core.mapping.UiResult
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.HiltAuthorityFragment
import app.navigation2.PlayListDetailsFragmentArgs
import app.navigation2.PlayListDetailsFragmentDirections
import app.ui.binding4.CompactDetailBinding
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadImageWithCallback
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.raltevia.presentation_common.commonui.FavoriteButton
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_album.adapters.SongsAdapter
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowPlaylistViewModel
import com.dornenix.presentation_album.viewmodel.LikeOrUnlikePlaylistViewModel
import com.dornenix.presentation_album.viewmodel.PlayListDetailsViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import resources.ColorRes
import resources.DimenRes
import resources.StringRes
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class PlayListDetailsFragment :
    HiltAuthorityFragment<CompactDetailBinding>() {

    /**
     * Set in onAttach by casting the host context; using it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks

    private val playListDetailsViewModel: PlayListDetailsViewModel by viewModels()
    internal val likeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val followViewModel: FollowOrUnfollowPlaylistViewModel by viewModels()
    private val likePlaylistViewModel: LikeOrUnlikePlaylistViewModel by viewModels()
    private val args: PlayListDetailsFragmentArgs by navArgs()

    /**
     * Playlist being shown; null until it is set from args or from a successful details load.
     * Follow and like success handlers change its isFollowed and isLiked in place, and the click
     * handlers read those flags to pick which request to send.
     */
    private var content: Content? = null

    private val logTag: String = PlayListDetailsFragment::class.java.name
    /**
     * Built when the fragment is constructed; each row callback forwards the tapped Content to a
     * fragment method. The adapter's currentList also serves as the playback queue for play-all
     * and song taps.
     */
    private val playlistsSongsAdapter: SongsAdapter = SongsAdapter(
        playSong = { content ->
            onSongClickListener(content)
        },
        playVideo = { content ->
            onVideoClickListener(content)
        },
        likeSong = { content ->
            triggerLikeSongApi(content)
        },
        moreOptions = { content ->
            showContentOptionsBottomSheet(content)
        }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CompactDetailBinding {
        return CompactDetailBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts run inside the try, so a host that lacks either interface fails at attach
        // with the rethrown ClassCastException.
        try {
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name)
        }
    }

    internal fun navigateToArtist(artistId:Long){
        navigateSafely(
            findNavController(),
            PlayListDetailsFragmentDirections.actionWithoutArgs().apply {
                arguments.putAll(ArtistDetailsFragmentArgs(artistId).toBundle())
            })
    }

    internal fun onSongClickListener(item: Content){
        // Passes whether isFree equals 1, and playback runs inside the lambda given to
        // performActionBasedOnSubscription. The queue is the adapter's current list, so after a
        // shuffle it follows the shuffled order.
        performActionBasedOnSubscription(item.isFree == 1) {
            musicPlayerCallbacks.playMusic(item.contentId, playlistsSongsAdapter.currentList)
        }
    }

    internal fun onVideoClickListener(item: Content){
        performActionBasedOnSubscription(item.isFree == 1) {
            videoPlayerCallbacks.playVideo(item, playlistsSongsAdapter.currentList)
        }
    }

    private fun registerListeners() {
        binding.apply {
            // A checkbox click toggles the checked state before the click listener runs. This
            // listener therefore relabels the box at once, and onFollowButtonClicked then sends
            // the request; the follow observers flip the box back on failure.
            checkBox.setOnCheckedChangeListener { compoundButton, b ->
                onFollowCheckedChanged(compoundButton, b)
            }
            checkBox.setOnClickListener { view ->
                onFollowButtonClicked(view)
            }
            // The direction comes from content.isLiked, not from the button's displayed state;
            // with a null content both calls do nothing.
            favoriteButton.onStateChange = {
                if (content?.isLiked == true) {
                    unlikePlaylist()
                } else {
                    likePlaylist()
                }
            }
            imageSecond.setOnClickListener { view ->
                onBackClicked(view)
            }
            primaryButton.setOnClickListener { view ->
                onPlayAllClicked(view)
            }
            imageFifth.setOnClickListener { view ->
                onShuffleClicked(view)
            }
            secondaryButton.setOnClickListener { view ->
                onSeeAllClicked(view)
            }
            imageFourth.setOnClickListener { view ->
                onShareClicked(view)
            }
        }
    }

    private fun onSeeAllClicked(view:View){
        navigateSafely(
            findNavController(), PlayListDetailsFragmentDirections.actionToAllTracks(
                args.id,
                content?.title ?: "",
                PlayListDetailsFragment::class.java.name,
                content?.categoryId ?: 0
            )
        )
    }

    private fun onShareClicked(view:View){
        // Disabled to block repeat taps. The share observer re-enables imageFourth, the view this
        // handler is attached to, on success, error and no-internet.
        view.isEnabled = false
        playListDetailsViewModel.sharePlaylist(
            args.id,
            content?.title ?: "",
            getString(StringRes.share_playlist_prefix) + " " + content?.title.orEmpty() + " " + getString(StringRes.share_playlist_suffix),
            content?.imagePathSquare ?: ""
        )
    }

    private fun onFollowCheckedChanged(view: CompoundButton, bool: Boolean) {
        view.text =
            if (bool) {
                getString(StringRes.following)
            } else {
                getString(StringRes.follow)
            }
    }

    private fun onFollowButtonClicked(view: View) {
        // By the time this runs the checkbox has already toggled, so the choice reads the last
        // confirmed follow state from content rather than the box.
        if (content?.isFollowed == true) {
            unfollowPlaylist()
        } else {
            followPlaylist()
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onPlayAllClicked(view: View) {
        // Starts at the first row and passes the whole list as the queue; an empty list does
        // nothing.
        playlistsSongsAdapter.currentList.firstOrNull()?.let { content ->
            musicPlayerCallbacks.playMusic(content.contentId, playlistsSongsAdapter.currentList)
        }
    }

    private fun onShuffleClicked(view: View) {
        // Submits a shuffled copy, so the visible order and the queue used by later play taps both
        // change; the earlier order is not kept.
        playlistsSongsAdapter.submitList(playlistsSongsAdapter.currentList.shuffled())
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = playlistsSongsAdapter
    }

    /**
     * isRemoteFetched=true skips the screen-view event. That happens in onViewCreated when no
     * playlist argument is given; content is then null and the !! is not reached. The details
     * success path later calls setData(false), so the event is logged once content arrives.
     */
    private fun setData(isRemoteFetched: Boolean) {

        if (!isRemoteFetched) {
            analyticsLogger.screenViewEvent("${content!!.title} Details")
        }

        binding.apply {
            imageFirst.loadImageWithCallback(
                content?.imagePathSquare,
                DimenRes.album_image_size,
                DimenRes.album_image_size
            ) { drawable ->
                val gradientDrawable = binding.textView2.background as GradientDrawable
                // Mutating first keeps the new gradient colors from spreading to other views that
                // share this drawable's state.
                gradientDrawable.mutate()
                if (drawable == null) {
                    logTag
                    return@loadImageWithCallback
                } else {
                    // Palette generation is asynchronous; the context check drops the result if
                    // the fragment has detached by then. The dominant color falls back to
                    // gradient_start when none is found, and gradient_end is always the second
                    // stop.
                    Palette.Builder(drawable.toBitmap()).generate { palette ->
                        val ctx = this@PlayListDetailsFragment.context ?: return@generate
                        palette?.let {
                            gradientDrawable.colors = intArrayOf(
                                it.getDominantColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        ColorRes.gradient_start
                                    )
                                ),
                                ContextCompat.getColor(
                                    ctx,
                                    ColorRes.gradient_end
                                )
                            )
                        }
                    }
                }
            }
            titleText.text = content?.title
            textView.text =
                content?.totalAudioContent?.let { total -> "$total ${getString(StringRes.songs)}" }

            // Only when categoryId is null are the follow, share and like controls and the
            // follower count shown and synced from content. Otherwise they are hidden, and the
            // like state and checkbox are left as they were.
            if (content?.categoryId == null) {
                subtitleText.text =
                    content?.totalFollowers?.let { total -> "$total ${getString(StringRes.followers)}" }
                checkBox.show()
                imageFourth.show()
                subtitleText.show()
                imageThird.show()
                favoriteButton.show()
                favoriteButton.state =
                    if (content?.isLiked == true) FavoriteButton.FavoriteState.Checked.INSTANCE else FavoriteButton.FavoriteState.Unchecked.INSTANCE
                // Setting isChecked fires onFollowCheckedChanged, so the Follow/Following label
                // updates without a click; the click listener does not fire, so no request is
                // sent.
                checkBox.isChecked = content?.isFollowed == true
            } else {
                checkBox.hide()
                imageFourth.hide()
                subtitleText.hide()
                imageThird.hide()
                favoriteButton.hide()
            }
        }
    }

    private fun setObservers() {
        // Each flow gets its own collector with this fragment passed as the owner; the branches
        // below cover every UiResult case.
        collectLatestLifeCycleFlow(
            this,
            playListDetailsViewModel.detailsStateFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    // Shows the error message with the OK string as the confirm label, an empty
                    // cancel label and an empty callback.
                    showAlertSheetWithYesNo(
                        result.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        cancelBtnText = ""
                    ) { }
                    logTag
                }
                UiResult.Idle -> logTag
                is UiResult.Success -> {
                    // Replaces content with the fetched playlist and redraws, which logs the
                    // screen-view event.
                    content = result.data
                    setData(false)
                }
                is UiResult.NoInternetError -> {
                    // The retry reloads the details for args.id.
                    showInternetErrorAlert { loadPlaylist() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            playListDetailsViewModel.shareEventsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.imageFourth.isEnabled = true
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(
                        result.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        cancelBtnText = ""
                    ) { }
                }
                UiResult.Idle -> {
                    // Idle is the only share state that shows the progress bar; every other branch
                    // hides it and re-enables the share view.
                    binding.progressBar.show()
                }
                is UiResult.Success -> {
                    binding.imageFourth.isEnabled = true
                    binding.progressBar.hide()

                    // A standard ACTION_SEND plain-text intent carrying the returned text;
                    // createChooser lets the user pick the target app.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, result.data)
                        type = "text/plain"
                    }

                    startActivity(Intent.createChooser(sendIntent, getString(StringRes.share_via)))
                }
                is UiResult.NoInternetError -> {
                    binding.imageFourth.isEnabled = true
                    binding.progressBar.hide()
                    showAlertSheetWithYesNo(
                        result.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        cancelBtnText = ""
                    ) { }
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            playListDetailsViewModel.songsStateFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.progressBar.hide()
                    showErrorAlert(result.errorMessage)
                    logTag
                }
                UiResult.Idle -> {
                    binding.progressBar.show()
                    logTag
                }
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    // Replacing the list also discards any shuffled order. Example: 19 songs hide
                    // the see-all button; 20 show it.
                    playlistsSongsAdapter.submitList(result.data)
                    // The see-all button is only shown for 20 or more songs
                    binding.secondaryButton.visibility =
                        if (result.data.size >= 20) View.VISIBLE else View.GONE
                    logTag
                }
                is UiResult.NoInternetError -> {
                    showInternetErrorAlert { fetchPlaylistSongs() }
                    binding.progressBar.hide()
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            likeSongViewModel.likeResultsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    logTag
                    // An error code of "-1" also calls performActionBasedOnLogin. In every error
                    // case the rows are rebound from their data, which redraws any like toggle the
                    // row has shown.
                    if (result.errorCode == "-1") {

                        performActionBasedOnLogin()
                    }
                    playlistsSongsAdapter.notifyDataSetChanged()
                }
                UiResult.Idle -> {
                    logTag
                }
                is UiResult.Success -> {
                    logTag
                }
                is UiResult.NoInternetError -> {
                    playlistsSongsAdapter.notifyDataSetChanged()
                    // retry may be null, and then the alert's action does nothing.
                    showInternetErrorAlert { result.retry?.invoke() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            likeSongViewModel.unlikeResultsFlow
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    logTag
                    // Unlike errors rebind the rows but skip the "-1" login check that like errors
                    // make.
                    playlistsSongsAdapter.notifyDataSetChanged()
                }
                UiResult.Idle -> {
                    logTag
                }
                is UiResult.Success -> {
                    logTag
                }
                is UiResult.NoInternetError -> {
                    playlistsSongsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert { result.retry?.invoke() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            followViewModel.followPlaylistResults
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    // Undoes the toggle the click already made. An error code of "-1" also calls
                    // performActionBasedOnLogin.
                    binding.checkBox.isChecked = binding.checkBox.isChecked.not()
                    if (result.errorCode == "-1") {
                        performActionBasedOnLogin()
                    }
                    logTag
                }
                UiResult.Idle -> {
                    logTag
                }
                is UiResult.Success -> {
                    // Success sets both the model flag and the box to explicit values instead of
                    // toggling them.
                    content?.isFollowed = true
                    binding.checkBox.isChecked = true
                    logTag
                }
                is UiResult.NoInternetError -> {
                    binding.checkBox.isChecked = binding.checkBox.isChecked.not()
                    showInternetErrorAlert { followPlaylist() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            followViewModel.unfollowPlaylistResults
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    // Unfollow failures undo the toggle without the login check.
                    binding.checkBox.isChecked = binding.checkBox.isChecked.not()
                    logTag
                }
                UiResult.Idle -> {
                    logTag
                }
                is UiResult.Success -> {
                    content?.isFollowed = false
                    binding.checkBox.isChecked = false
                    logTag
                }
                is UiResult.NoInternetError -> {
                    binding.checkBox.isChecked = binding.checkBox.isChecked.not()
                    showInternetErrorAlert { unfollowPlaylist() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            likePlaylistViewModel.likeResults
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    // Like failures return the button to Unchecked and unlike failures return it
                    // to Checked, each restoring the state before the attempt; Idle shows Loading
                    // in both flows.
                    if (result.errorCode == "-1") {
                        performActionBasedOnLogin()
                    }
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    logTag
                }
                UiResult.Idle -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Loading.INSTANCE
                    logTag
                }
                is UiResult.Success -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    // Updating content is what makes the next tap on the favorite button choose
                    // unlike.
                    content?.isLiked = true
                    logTag
                }
                is UiResult.NoInternetError -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    showInternetErrorAlert { likePlaylist() }
                    logTag
                }
            }
        }

        collectLatestLifeCycleFlow(
            this,
            likePlaylistViewModel.unlikeResults
        ) { result ->
            when (result) {
                is UiResult.Error -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    logTag

                }
                UiResult.Idle -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Loading.INSTANCE
                    logTag
                }
                is UiResult.Success -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Unchecked.INSTANCE
                    // Cleared here so the next tap on the favorite button chooses like again.
                    content?.isLiked = false
                    logTag
                }
                is UiResult.NoInternetError -> {
                    binding.favoriteButton.state = FavoriteButton.FavoriteState.Checked.INSTANCE
                    showInternetErrorAlert { unlikePlaylist() }
                    logTag
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: content must be set before setData reads it, and the listeners and
        // observers are in place before the load requests go out.
        content = args.playlist
        registerListeners()
        setData(args.playlist == null)
        // The adapter is attached only when viewInflatedFlag is true.
        if (viewInflatedFlag) {
            setupAdapter()
        }
        setObservers()
        // Details are fetched only when no playlist arrived as an argument.
        if (args.playlist == null) {
            loadPlaylist()
        }
        // Songs are requested at once. When no argument was given, content is still null here, so
        // a null categoryId is passed.
        fetchPlaylistSongs()
    }

    internal fun showContentOptionsBottomSheet(content: Content) {
        // The artist callback navigates through navigateToArtist, removing an item from the
        // library only rebinds the rows, and download confirmation runs through
        // performActionBasedOnSubscription.
        val fragment = ContentOptionsBottomSheetFragment.create(
            content,
            { id -> navigateToArtist(id) },
            onRemoveFromLibrary = { playlistsSongsAdapter.notifyDataSetChanged() },
            onDownloadConfirm = ::performActionBasedOnSubscription
        )
        fragment.show(
            parentFragmentManager,
            ContentOptionsBottomSheetFragment::class.java.name
        )
    }

    internal fun followPlaylist() {
        // Does nothing while content is null; the result arrives on followPlaylistResults.
        content?.let { followViewModel.followPlaylist(it) }
    }

    internal fun likePlaylist() {
        content?.let {
            likePlaylistViewModel.likePlaylist(it)
        }
    }

    internal fun triggerLikeSongApi(song: Content) {
        // The action passes itself along so that it can be retried
        lateinit var likeAction: () -> Unit
        // The lateinit local lets the lambda refer to itself. song.isLiked is read each time it
        // runs, so a retry chooses like or unlike from the flag's value at that moment.
        likeAction = {
            if (song.isLiked) {
                likeSongViewModel.unlikeSong(song, likeAction)
            } else {
                likeSongViewModel.likeSong(song, likeAction)
            }
        }
        likeAction()
    }

    private fun loadPlaylist() {
        playListDetailsViewModel.getPlaylistDetails(args.id)
    }

    internal fun fetchPlaylistSongs() {
        // categoryId may be null, either because the playlist has none or because details have not
        // loaded yet.
        playListDetailsViewModel.getPlaylistSongs(content?.categoryId, args.id)
    }

    internal fun unfollowPlaylist() {
        // Does nothing while content is null; the result arrives on unfollowPlaylistResults.
        content?.let { followViewModel.unfollowPlaylist(it) }
    }

    internal fun unlikePlaylist() {
        // Does nothing while content is null; the result arrives on unlikeResults, whose Idle
        // state shows Loading on the favorite button.
        content?.let {
            likePlaylistViewModel.unlikePlaylist(it)
        }
    }
}
