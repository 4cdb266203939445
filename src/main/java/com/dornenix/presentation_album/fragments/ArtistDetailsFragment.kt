/*
 * Shows one artist's detail screen. loadArtistDetails fetches the artist by the navigation id, and
 * when that succeeds the screen also loads the top songs, the similar list and the latest release.
 * Observers registered in setObservers turn each view model's UiResult flow into UI changes. The
 * lateinit artist field is assigned only when artistDetails succeeds, and the follow, share and
 * all-tracks listeners read it. The follow checkbox is toggled by the click before the request
 * finishes, and the result handlers either confirm that state or flip it back.
 */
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

/**
 * Detail screen whose layout is ExtendedDetailBinding. It uses helpers from
 * HiltArtistDetailsFragment such as binding, analyticsLogger and the alert and subscription
 * helpers.
 */
class ArtistDetailsFragment : HiltArtistDetailsFragment<ExtendedDetailBinding>() {

    /**
     * Used as the log tag for every Log.d call in the observers.
     */
    private val className = ArtistDetailsFragment::class.java.name

    private val artistDetailsViewModel: ArtistDetailsViewModel by viewModels()
    internal val likeOrUnlikeSongViewModel: LikeOrUnlikeSongViewModel by viewModels()
    private val followOrUnfollowArtistViewModel: FollowOrUnfollowArtistViewModel by viewModels()

    private val navArgs: ArtistDetailsFragmentArgs by navArgs()
    /**
     * Routes the four row actions (play audio, play video, like and more options) back to this
     * fragment's methods, so the adapter itself makes no requests.
     */
    private val songsAdapter = SongsAdapter(
        playSong = { onSongClickListener(it) },
        playVideo = { onVideoClickListener(it) },
        likeSong = { triggerLikeOrUnlikeSongApi(it) },
        moreOptions = { showContentOptionsBottomSheet(it) },
    )
    /**
     * Fed only by the similarArtists flow and shown in secondaryRecyclerView.
     */
    private val fansAlsoLikeAdapter = ContentAdapter()

    /**
     * Both callbacks are assigned from the host context in onAttach, before any click can use
     * them.
     */
    private lateinit var musicPlayerCallbacks: MusicPlayerCallbacks
    private lateinit var videoPlayerCallbacks: VideoPlayerCallbacks
    /**
     * Assigned in the artistDetails Success branch. bindArtistDetailsView and the click listeners
     * read it after that.
     */
    private lateinit var artist: Content
    /**
     * Assigned in the latestRelease Success branch, which is also the branch that shows
     * contentLayout, the view whose click reads this field.
     */
    private lateinit var latestRelease: Content

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExtendedDetailBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so container is not used
        // here.
        return ExtendedDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached only when the base class reports viewInflatedFlag. Observers and
        // listeners are registered on every call.
        if (viewInflatedFlag) {
            setupAdapters()
        }
        setObservers()
        setupListeners()
        // Starts the load chain. The other three loads are started only from the artistDetails
        // Success branch.
        loadArtistDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement both MusicPlayerCallbacks and VideoPlayerCallbacks,
            // or attaching fails with a ClassCastException.
            musicPlayerCallbacks = context as MusicPlayerCallbacks
            videoPlayerCallbacks = context as VideoPlayerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement " + MusicPlayerCallbacks::class.java.name)
        }
    }

    internal fun onSongClickListener(song: Content){
        // The first argument is true only when isFree is non-null and equal to 1. A null or 0
        // gives false. The block is the action handed to performActionBasedOnSubscription.
        performActionBasedOnSubscription(song.isFree?.equals(1) == true){
            // Passes the whole displayed list with the chosen id, so the player receives the
            // surrounding songs as well as the one that was tapped.
            musicPlayerCallbacks.playMusic(song.contentId, songsAdapter.currentList)
        }
    }

    internal fun onVideoClickListener(video: Content){
        performActionBasedOnSubscription(video.isFree?.equals(1) == true){
            // The video is passed as a Content object, together with the same displayed song list.
            videoPlayerCallbacks.playVideo(video, songsAdapter.getCurrentList())
        }
    }


    private fun setupListeners() {
        // The label follows the checked state. Because of that, every isChecked assignment in the
        // follow observers also updates the text.
        binding.checkBox.setOnCheckedChangeListener { btn, isChecked ->
            btn.text = getString(if(isChecked) StringRes.txt_following else StringRes.txt_follow)
        }

        // The choice is made from artist.isFollowed, the last confirmed state, and not from the
        // checkbox. The click has already toggled the box, so it shows the expected result until
        // the follow or unfollow flow reports back.
        binding.checkBox.setOnClickListener{
            if (artist.isFollowed){
                unfollowArtist()
            } else followArtistAction()
        }

        binding.imageSecond.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.primaryButton.setOnClickListener {
            // With an empty list, firstOrNull returns null and the tap does nothing.
            songsAdapter.currentList.firstOrNull()?.let {
                musicPlayerCallbacks.playMusic(it.contentId, songsAdapter.currentList)
            }
        }

        binding.contentLayout.setOnClickListener {
            navigateSafely(findNavController(), ArtistDetailsFragmentDirections.actionToAlbumDetails(latestRelease.contentId))
        }

        binding.secondaryButton.setOnClickListener {
            // The third argument passes this class's name to the all-tracks destination alongside
            // the artist id and title.
            val action = ArtistDetailsFragmentDirections.actionToAllTracks(
                artist.contentId,
                artist.title.orEmpty(),
                ArtistDetailsFragment::class.java.name
            )
            navigateSafely(findNavController(), action)
        }

        binding.imageFourth.setOnClickListener {
            // Disabled so repeated taps cannot start more share requests. Every shareResult branch
            // except Idle enables it again.
            it.isEnabled = false
            artistDetailsViewModel.shareArtist(
                artist.contentId,
                artist.title.orEmpty(),
                "${getString(StringRes.txt_share_prefix)} ${artist.title.orEmpty()} ${getString(StringRes.txt_share_suffix)}",
                artist.imagePathSquare.orEmpty()
            )
        }

    }

    private fun setupAdapters() {
        binding.recyclerView.adapter = songsAdapter
        binding.secondaryRecyclerView.adapter = fansAlsoLikeAdapter
    }

    internal fun navigateToArtistDetails(artistId: Long) {
        val destination = ArtistDetailsFragmentDirections.actionToSelf(artistId)
        navigateSafely(findNavController(), destination)
    }

    internal fun unfollowArtist() {
        followOrUnfollowArtistViewModel.unfollowArtist(artist)
    }

    @SuppressLint("SetTextI18n")
    private fun bindArtistDetailsView() {
        // The screen name is built from the title. A null title is interpolated as the text
        // "null".
        analyticsLogger.screenViewEvent("${artist.title} Details")
        show(binding.checkBox)
        show(binding.imageFourth)
        binding.imageFirst.loadUrlImage(
            artist.imagePathHorizontal ?: artist.imagePathSquare,
            DimenRes.image_placeholder,
            DimenRes.image_placeholder
        )
        binding.label1.text = artist.title
        // A null count leaves the label with null text. Otherwise it reads, for example, "120"
        // followed by the followers string.
        binding.label2.text = artist.totalFollowers?.let { "$it ${getString(StringRes.txt_followers)}" }
        binding.label9.text = artist.totalAudioContent?.let { "$it ${getString(StringRes.txt_songs)}" }
        // Setting isChecked fires the change listener, which updates the label. It does not
        // trigger the click listener, so no follow request is sent.
        binding.checkBox.isChecked = artist.isFollowed
    }

    internal fun loadArtistDetails() {
        // Every artistDetailsViewModel load uses navArgs.id, not fields of the loaded artist.
        artistDetailsViewModel.getArtistDetails(navArgs.id)
    }

    internal fun loadTopTracksList() {
        artistDetailsViewModel.getArtistSongs(navArgs.id)
    }


    private fun loadFansAlsoLikeList() {
        artistDetailsViewModel.getSimilarAlbums(navArgs.id)
    }


    private fun loadLatestReleaseData() {
        artistDetailsViewModel.getLatestRelease(navArgs.id)
    }


    private fun setObservers() {
        collectLatestLifeCycleFlow(artistDetailsViewModel.shareResult){
            when (it) {
                is UiResult.Idle -> {
                    // The progress bar is shown while the share result is Idle and hidden by every
                    // other branch.
                    show(binding.progressBar)
                }
                is UiResult.Error -> {
                    binding.imageFourth.isEnabled = true
                    hide(binding.progressBar)
                    // Shows the message with an OK label, an empty second label and a callback
                    // that does nothing.
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                }
                is UiResult.Success -> {
                    binding.imageFourth.isEnabled = true
                    hide(binding.progressBar)
                    // Wraps the returned share text in a plain-text ACTION_SEND intent and lets
                    // the user pick a target through a chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, it.data)
                    }
                    startActivity(Intent.createChooser(shareIntent, getString(StringRes.txt_share_via)))
                }
                is UiResult.NoInternetError->{
                    binding.imageFourth.isEnabled = true
                    hide(binding.progressBar)
                    showAlertSheetWithYesNo(
                        it.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.songs) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                    show(binding.progressBar)
                }
                is UiResult.Error -> {
                    hide(binding.progressBar)
                    // A failed song load hides the latest-release layout and both sections,
                    // leaving only the artist header.
                    hide(binding.contentLayout)
                    hide(binding.sectionFirst)
                    hide(binding.sectionSecond)
                    showErrorAlert(dataResourceState.errorMessage)
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    hide(binding.progressBar)
                    show(binding.sectionSecond)
                    songsAdapter.submitList(dataResourceState.data)
                    // The all-tracks button is shown only when at least 20 songs came back. For
                    // example, 19 hides it and 20 shows it.
                    binding.secondaryButton.isVisible = dataResourceState.data.size >= 20
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    hide(binding.progressBar)
                    showInternetErrorAlert {
                        // The retry reloads only the song list, not the artist or the other
                        // sections.
                        loadTopTracksList()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.similarArtists) { dataResourceState ->
            when (dataResourceState) {
                // Failures of the similar list are only logged, so sectionFirst keeps whatever
                // visibility it already had.
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    show(binding.sectionFirst)
                    fansAlsoLikeAdapter.submitList(dataResourceState.data)
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.latestRelease) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                }
                is UiResult.Error -> {
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    // Stored so that the contentLayout click can open this release's album.
                    latestRelease = dataResourceState.data
                    binding.imageThird.loadUrlImage(
                        dataResourceState.data.imagePathSquare,
                        DimenRes.image_placeholder,
                        DimenRes.image_placeholder
                    )
                    binding.label7.text = dataResourceState.data.title
                    binding.label6.text = dataResourceState.data.releaseDate
                    show(binding.contentLayout)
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
                    // The error code is compared as the string "-1". That code calls
                    // performActionBasedOnLogin, and any other code is only logged.
                    if(dataResourceState.errorCode == "-1"){
                        performActionBasedOnLogin()
                    }
                    // Rebinds every row so that each like control is drawn again from the
                    // adapter's data after the request failed.
                    songsAdapter.notifyDataSetChanged()
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                    showInternetErrorAlert {
                        // The retry comes from the result itself. When it is null, the alert's
                        // action does nothing.
                        dataResourceState.retry?.invoke()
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
                    // Same rebind as after a failed like, here for a failed unlike.
                    songsAdapter.notifyDataSetChanged()
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    songsAdapter.notifyDataSetChanged()
                    showInternetErrorAlert {
                        dataResourceState.retry?.invoke()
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
                    // The click already flipped the box, so flipping it again restores it. For
                    // example, an unfollowed artist is tapped, the box becomes checked, an error
                    // arrives and it becomes unchecked. artist.isFollowed is not changed.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    if(dataResourceState.errorCode == "-1"){
                        performActionBasedOnLogin()
                    }
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    // Only a confirmed follow updates artist.isFollowed, which the next checkbox
                    // click reads to choose follow or unfollow.
                    artist.isFollowed = true
                    binding.checkBox.isChecked = true
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    showInternetErrorAlert {
                        // The retry sends a follow request again for the same artist.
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
                    // Undoes the click's toggle, in the same way as a failed follow.
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    Log.d(className, "onCreate: ${dataResourceState.errorMessage}")
                }
                is UiResult.Success -> {
                    // Records the confirmed unfollow so the next click sends a follow request.
                    artist.isFollowed = false
                    binding.checkBox.isChecked = false
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    showInternetErrorAlert {
                        unfollowArtist()
                    }
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
        collectLatestLifeCycleFlow(artistDetailsViewModel.artistDetails) { dataResourceState ->
            when (dataResourceState) {
                UiResult.Idle -> {
                    show(binding.progressBar)
                }
                is UiResult.Error -> {
                    showAlertSheetWithYesNo(
                        dataResourceState.errorMessage,
                        getString(StringRes.txt_btn_ok),
                        ""
                    ){}
                    // The back navigation runs right after the alert is requested. It does not
                    // wait for the user to answer.
                    findNavController().popBackStack()
                }
                is UiResult.Success -> {
                    // artist is assigned before bindArtistDetailsView, which reads it. The three
                    // loads that follow use navArgs.id.
                    artist = dataResourceState.data
                    bindArtistDetailsView()
                    loadTopTracksList()
                    loadFansAlsoLikeList()
                    loadLatestReleaseData()
                    Log.d(className, "onCreate: ${dataResourceState.data}")
                }
                is UiResult.NoInternetError->{
                    showInternetErrorAlert {
                        loadArtistDetails()
                    }
                    // The progress bar shown by Idle is hidden here. The Success branch above does
                    // not hide it.
                    hide(binding.progressBar)
                    Log.d(className, "onCreate: No Internet ${dataResourceState.errorMessage}")
                }
            }
        }
    }

    /**
     * The bottom sheet receives the content plus two callbacks: one navigates to an artist, and
     * one applies the same subscription check before a download proceeds.
     */
    internal fun showContentOptionsBottomSheet(content: Content) {
        ContentOptionsBottomSheetFragment.create(
            song = content,
            navigateToArtistDetail = { artistId ->
                navigateToArtistDetails(artistId)
            },
            onDownloadConfirm = { isSubscribed, onProceed ->
                performActionBasedOnSubscription(isSubscribed, onProceed)
            }
        ).show(
            parentFragmentManager,
            ContentOptionsBottomSheetFragment::class.java.name
        )
    }


    /**
     * The result arrives through followState, which handles success, reversal and retry.
     */
    internal fun followArtistAction() {
        followOrUnfollowArtistViewModel.followArtist(artist)
    }

    /**
     * The lambda must be declared with lateinit before it is assigned, so that its body can refer
     * to itself.
     */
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
