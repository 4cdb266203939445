package com.dornenix.presentation_album.fragments

import app.ui.adapter.ContentAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_album.adapters.SongsAdapter
import com.dornenix.presentation_album.viewmodel.ArtistDetailsViewModel
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowArtistViewModel
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import app.ui.binding4.ExtendedDetailBinding
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentDirections
import app.navigation2.HiltArtistDetailsFragment
import resources.DimenRes
import resources.StringRes
import app.core.mapping.UiResult

class ArtistDetailsFragment : HiltArtistDetailsFragment<ExtendedDetailBinding>() {

    private val className = ArtistDetailsFragment::class.java.name

    private val artistDetailsViewModel: ArtistDetailsViewModel by viewModels()
    internal val likeOrUnlikeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val followOrUnfollowArtistViewModel: FollowOrUnfollowArtistViewModel by viewModels()

    private val navArgs: ArtistDetailsFragmentArgs by navArgs()
    private val songsAdapter = SongsAdapter(
        onDownloadedSongClicked = { onSongClickListener(it) },
        onDownloadedVideoClicked = { onVideoClickListener(it) },
        onLikeClicked = { triggerLikeOrUnlikeSongApi(it) },
        onMenuClicked = { showContentOptionsBottomSheet(it) },
    )
    private val fansAlsoLikeAdapter = ContentAdapter()

    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks
    private lateinit var artist: Content
    private lateinit var latestRelease: Content

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExtendedDetailBinding {
        return ExtendedDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached only when the binding was freshly inflated, so a reused view keeps
        // the adapters it already has.
        if (viewInflated) {
            setupAdapters()
        }
        // Observers are registered before loadArtistDetails so the first artist state emission is
        // collected.
        setObservers()
        setupListeners()
        loadArtistDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both casts sit in one try, so a host that lacks either interface fails here; the
            // message names only MusicPlayerCallbacks even when the video cast is the one that
            // failed.
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name)
        }
    }

    internal fun onSongClickListener(song: Content){
        // Only an isFree value equal to 1 counts as free; null or any other value goes through the
        // subscription check before playback.
        performActionBasedOnSubscription(song.isFree?.equals(1) == true){
            musicPlayerCallbacks.playSong(song.contentId, songsAdapter.currentList)
        }
    }

    internal fun onVideoClickListener(video: Content){
        performActionBasedOnSubscription(video.isFree?.equals(1) == true){
            videoPlayerCallbacks.playVideo(video, songsAdapter.getCurrentList())
        }
    }


    private fun setupListeners() {
        binding.cbFollow.setOnCheckedChangeListener { btn, isChecked ->
            btn.text = getString(if(isChecked) StringRes.txt_following else StringRes.txt_follow)
        }

        binding.cbFollow.setOnClickListener{
            if (artist.isFollowed){
                unfollowArtist()
            } else followArtistAction()
        }

        binding.imageSecond.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.primaryButton.setOnClickListener {
            // On an empty track list the play button does nothing instead of starting playback.
            songsAdapter.currentList.firstOrNull()?.let {
                musicPlayerCallbacks.playSong(it.contentId, songsAdapter.currentList)
            }
        }

        binding.clLatestRelease.setOnClickListener {
            // navigateSafely wraps the navigation so a repeated tap during an ongoing transition
            // does not navigate twice.
            navigateSafely(findNavController(), ArtistDetailsFragmentDirections.actionToAlbumDetails(latestRelease.contentId))
        }

        binding.btnSeeAll.setOnClickListener {
            val action = ArtistDetailsFragmentDirections.actionToAllTracks(
                artistId = artist.contentId,
                artistName = artist.title.orEmpty(),
                artistsAttributes = ArtistDetailsFragment::class.java.name
            )
            navigateSafely(findNavController(), action)
        }

        binding.ivShare.setOnClickListener {
            // The share button is disabled until the share state reports Error, Success or
            // NoInternetError, each of which re-enables it, so repeated taps cannot start parallel
            // share requests.
            it.isEnabled = false
            artistDetailsViewModel.shareArtist(
                artist.contentId,
                artist.title.orEmpty(),
                "${getString(StringRes.txt_share_prefix)} ${artist.title} ${getString(StringRes.txt_share_suffix)}",
                artist.imagePathSquare.orEmpty()
            )
        }

    }

    private fun setupAdapters() {
        binding.recyclerView.adapter = songsAdapter
        binding.secondaryRecyclerView.adapter = fansAlsoLikeAdapter
    }

    private fun navigateToAlbumDetails(toAlbumDetails: Long) {
        // The chosen artist opens in a new instance of this same screen, pushed on the back stack.
        val destination = ArtistDetailsFragmentDirections.actionToSelf(artistId = toAlbumDetails)
        navigateSafely(findNavController(), destination)
    }

    private fun unfollowArtist() {
        followOrUnfollowArtistViewModel.unfollowArtist(artist)
    }

    @SuppressLint("SetTextI18n")
    private fun bindArtistDetailsView() {
        analyticsLogger.screenViewEvent("${artist.title} Details")
        show(binding.cbFollow)
        show(binding.ivShare)
        binding.ivArtist.loadUrlImage(
            artist.imagePathHorizontal ?: artist.imagePathSquare,
            DimenRes.image_placeholder,
            DimenRes.image_placeholder
        )
        binding.label1.text = artist.title
        binding.label2.text = artist.totalFollowers?.let { "$it ${getString(StringRes.txt_followers)}" }
        binding.label9.text = artist.totalAudioContent?.let { "$it ${getString(StringRes.txt_songs)}" }
        binding.cbFollow.isChecked = artist.isFollowed
    }

    private fun loadArtistDetails() {
        artistDetailsViewModel.loadArtist(navArgs.artistId)
    }

    private fun loadTopTracksList() {
        artistDetailsViewModel.loadTopTracks(navArgs.artistId)
    }


    private fun loadFansAlsoLikeList() {
        artistDetailsViewModel.loadFansAlsoLike(navArgs.artistId)
    }


    private fun loadLatestReleaseData() {
        artistDetailsViewModel.loadLatestRelease(navArgs.artistId)
    }


    private fun setObservers() {
        collectLatestLifeCycleFlow(artistDetailsViewModel.shareState){
            when (it) {
                is UiResult.Idle -> {
                    show(binding.pbLoading)
                }
                is UiResult.Error -> {
                    binding.ivShare.isEnabled = true
                    hide(binding.pbLoading)
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                }
                is UiResult.Success -> {
                    binding.ivShare.isEnabled = true
                    hide(binding.pbLoading)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it.data)
                    }
                    startActivity(Intent.createChooser(shareIntent, getString(StringRes.txt_share_via)))
                }
                is UiResult.NoInternetError->{
                    binding.ivShare.isEnabled = true
                    hide(binding.pbLoading)
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.topTracksState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                    show(binding.pbLoading)
                }
                is UiResult.Error -> {
                    // A top tracks failure also hides the latest release and fans also like
                    // sections, even if their own loads succeeded.
                    hide(binding.pbLoading)
                    hide(binding.clLatestRelease)
                    hide(binding.llFansAlsoLike)
                    hide(binding.llTopTracks)
                    showErrorAlert(dataResourceState.errorMessage)
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    hide(binding.pbLoading)
                    show(binding.llTopTracks)
                    songsAdapter.submitList(dataResourceState.data)
                    // "See all" appears only when 20 or more top tracks came back; with 19 or
                    // fewer, every track is already listed here.
                    binding.btnSeeAll.isVisible = dataResourceState.data.size >= 20
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    hide(binding.pbLoading)
                    showInternetErrorAlert {
                        loadTopTracksList()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        // Failures in this section are only logged; the section stays hidden and no alert is
        // shown.
        collectLatestLifeCycleFlow(artistDetailsViewModel.fansAlsoLikeState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    show(binding.llFansAlsoLike)
                    fansAlsoLikeAdapter.submitList(dataResourceState.data)
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.latestReleaseState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    // latestRelease is set only here, and the latest release row becomes visible
                    // only after it, so its click handler always finds a value.
                    latestRelease = dataResourceState.data
                    binding.ivLatestRelease.loadUrlImage(
                        dataResourceState.data.imagePathSquare,
                        DimenRes.image_placeholder,
                        DimenRes.image_placeholder
                    )
                    binding.label7.text = dataResourceState.data.title
                    binding.label6.text = dataResourceState.data.releaseDate
                    show(binding.clLatestRelease)
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(likeOrUnlikeSongViewModel.likeResultsFlow) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    // An error code of "-1" sends the user to login; any other error only redraws
                    // the list so the heart icon reverts to the stored liked state.
                    if(dataResourceState.errorCode == "-1"){
                        navigateToLogin()
                    }
                    // Redrawing every row undoes the optimistic like toggle shown by the adapter
                    // after a failed request.
                    songsAdapter.notifyDataSetChanged()
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                    showInternetErrorAlert {
                        dataResourceState.retry()
                    }
                    songsAdapter.notifyDataSetChanged()
                }
            }
        }

        collectLatestLifeCycleFlow(likeOrUnlikeSongViewModel.unlikeResultsFlow) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    songsAdapter.notifyDataSetChanged()
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert {
                        dataResourceState.retry()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(followOrUnfollowArtistViewModel.followState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    // The checkbox has already toggled on tap, so a failed follow flips it back;
                    // artist.isFollowed is left unchanged because it only changes on Success.
                    binding.cbFollow.isChecked = !binding.cbFollow.isChecked
                    if(dataResourceState.errorCode == "-1"){
                        navigateToLogin()
                    }
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    // isFollowed is updated only after the server confirms, and the follow click
                    // handler reads it to pick follow or unfollow on the next tap.
                    artist.isFollowed = true
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    binding.cbFollow.isChecked = !binding.cbFollow.isChecked
                    showInternetErrorAlert {
                        followArtistAction()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }

        collectLatestLifeCycleFlow(followOrUnfollowArtistViewModel.unfollowState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    binding.cbFollow.isChecked = !binding.cbFollow.isChecked
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    artist.isFollowed = false
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    binding.cbFollow.isChecked = !binding.cbFollow.isChecked
                    showInternetErrorAlert {
                        unfollowArtist()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.artistState) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                    show(binding.pbLoading)
                }
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        dataResourceState.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                    // On a load error the screen pops itself right after showing the alert, since
                    // nothing on it can be bound without the artist.
                    findNavController().popBackStack()
                }
                is UiResult.Success -> {
                    // The artist is assigned before the other loads start, because
                    // bindArtistDetailsView and later click handlers read the lateinit artist; the
                    // follow, share and see-all listeners throw if tapped before this Success
                    // arrives.
                    artist = dataResourceState.data
                    bindArtistDetailsView()
                    loadTopTracksList()
                    loadFansAlsoLikeList()
                    loadLatestReleaseData()
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    // The retry reloads the artist, and its Success starts the top tracks, fans
                    // also like and latest release loads again.
                    showInternetErrorAlert {
                        loadArtistDetails()
                    }
                    hide(binding.pbLoading)
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
    }

    internal fun showContentOptionsBottomSheet(content: Content) {
        ContentOptionsBottomSheetFragment.create(
            content = content,
            onArtistIdSelected = { artistId ->
                navigateToAlbumDetails(artistId)
            },
            handleSubscription = { isSubscribed, onProceed ->
                performActionBasedOnSubscription(isSubscribed, onProceed)
            }
        ).show(
            parentFragmentManager,
            ContentOptionsBottomSheetFragment::class.java.name
        )
    }


    private fun followArtistAction() {
        followOrUnfollowArtistViewModel.followArtist(artist)
    }

    internal fun triggerLikeOrUnlikeSongApi(content: Content) {
        // The call passes itself along so that it can be retried later
        lateinit var apiCall: () -> Unit
        apiCall = {
            if (content.isLiked == true) {
                likeOrUnlikeSongViewModel.unlikeSong(content, apiCall)
            } else {
                likeOrUnlikeSongViewModel.likeSong(content, apiCall)
            }
        }
        apiCall()
    }

}
