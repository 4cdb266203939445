/*
 * Runs the video screen: it shows the current title and artist, a vertical "More Like This" list,
 * and a child MainVideoPlayerFragment that does the playback. getExtras fills albumID, contentID
 * and, optionally, videoList before the view exists. onViewCreated then builds the list, stops
 * audio, asks for the stream link of contentID, and fills the list either from videoList or from
 * the similar-content API. A successful link reply goes through renderContentData into
 * initializeVideoFragment, which passes a bundle to the player. List taps, next and previous all
 * go through playVideoNow, which resets contentID and asks for the link again.
 */
package tv.garnezo.music.modules.videoplayer

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.zallalor.timber.MusicPlayer
import java.util.Objects
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentVideoBinding
import tv.garnezo.music.genericadapters.MediaAdapter
import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.modules.baseclasses.fragment.BaseYoutubePlayerFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.AppOP
import tv.garnezo.music.utils.FeedbackHelper
import tv.garnezo.music.utils.Secure
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.internet.InternetServiceUtils
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.apis.content.GetSimilarContentApi
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class VideoFragment : BaseYoutubePlayerFragment() {

    /**
     * Set only from the first element of the extras list.
     */
    var albumID: Long = 0
    /**
     * The id sent to the stream-link API; playVideoNow overwrites it before each new request, so a
     * request always uses the latest value.
     */
    var contentID: Long = 0
    /**
     * Shared by the list adapter and by next/previous; adapter click positions are used directly
     * as indexes into it, so both must hold the same items in the same order.
     */
    var videoList: ArrayList<ContentDataDto>? = ArrayList()

    private var layoutManager: LinearLayoutManager? = null
    private var mAdapter: MediaAdapter? = null
    var binding: FragmentVideoBinding? = null
    /**
     * The embedded player, null until the first stream link is rendered; after that it is reused
     * by handing it new arguments.
     */
    private var fragment: MainVideoPlayerFragment? = null

    /**
     * Builds the cast description: title and subtitle fall back to empty text when the dto or its
     * fields are null, both thumbnails become images, and the stream is always reported as
     * buffered mp4 of unknown length.
     */
    private fun buildMediaInfo(
            songDto: ContentDataDto?,
            url: String,
            duration: Long
    ): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, songDto?.artistTitle.orEmpty())
        movieMetadata.putString(MediaMetadata.KEY_TITLE, songDto?.contentTitle.orEmpty())
        movieMetadata.addImage(WebImage(Uri.parse(songDto?.contentThumbnailList?.horizontal)))
        movieMetadata.addImage(WebImage(Uri.parse(songDto?.contentThumbnailList?.square)))

        return MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(movieMetadata)
                .setStreamDuration(MediaInfo.UNKNOWN_DURATION)
                .build()
    }

    // Listeners
    private fun scrollListeners() {

    }

    // Go to Next Song
    fun playNextSong(contentDataDto: ContentDataDto?) {
        // Wraps around to the start: with 3 items and the current at index 2, the next index is 0.
        // A dto not in the list gives indexOf -1, so playback also starts at 0.
        if (videoList!!.size > 0) {
            val currentPosition = videoList!!.indexOf(contentDataDto)
            val nextPosition = if (currentPosition < videoList!!.size - 1) {
                currentPosition + 1
            } else
                0
            playVideoNow(videoList!![nextPosition])
        }
    }

    // Go to Previous Song
    fun playPreviousSong(contentDataDto: ContentDataDto?) {
        // Wraps around to the end: with 3 items and the current at index 0, the previous index is
        // 2. A dto not in the list (-1) also selects the last item.
        if (videoList!!.isEmpty()) return
        val currentPosition = videoList!!.indexOf(contentDataDto)
        val previousPosition = if (currentPosition > 0) {
            currentPosition - 1
        } else {
            videoList!!.size - 1
        }
        playVideoNow(videoList!![previousPosition])
    }

    /**
     * Get Similar Content from Server
     */
    private fun getSimilarSongsFromServer() {
        val config = ConfigSharedPref.getConfiguration()

        // Without a stored configuration the request falls back to country 1 and an empty
        // language.
        var countryID = 1
        var language = ""
        if (config != null) {
            countryID = config.countryId
            language = config.defaultLang
        }

        // Both the list and the adapter are cleared before the request, so a failed or empty reply
        // leaves the list empty rather than stale.
        videoList?.clear()
        mAdapter!!.clear()

        GetSimilarContentApi(mContext).getSimilarContent(
                contentID, "VIDEO", countryID, language, object : ICallBackListener<AlbumApiResponse?> {
            override fun onSuccess(dto: AlbumApiResponse?) {
                dismissWaitDialog()
                // Takes the third and fourth components (the response code and the content list);
                // requireNonNull throws if the reply is null.
                val (_, _, response, restrictedContentList) = Objects.requireNonNull(
                        dto, "null cannot be cast to non-null type tv.garnezo.music.models.AlbumApiResponse")!!
                // Items are added only for code "00" and a non-empty list; since videoList was
                // cleared, the adapter receives exactly the new items.
                if (response == "00" && restrictedContentList != null && restrictedContentList.size > 0) {
                    videoList?.addAll(restrictedContentList)
                    mAdapter!!.addAll(videoList!!)
                }
            }

            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
            }
        })
    }

    private fun initGUI() {
        // Links the detail view to the draggable layout before the list is built.
        mYoutubeLayout.setDetailView(mDetailView)
        initView()
    }


    private fun initView() {
        // Nested scrolling is turned off on the list through both ViewCompat and the view
        // property, so the list does not scroll on its own inside its parent.
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        binding!!.tvMoreVideos.text = "More Like This"
        binding!!.rvEpisodes.itemAnimator = DefaultItemAnimator()
        binding!!.rvEpisodes.layoutManager = layoutManager
        ViewCompat.setNestedScrollingEnabled(binding!!.rvEpisodes, false)
        binding!!.rvEpisodes.isNestedScrollingEnabled = false

        mAdapter = MediaAdapter(mContext)
        binding!!.rvEpisodes.adapter = mAdapter

        // Adapter Click Listener
        mAdapter!!.setOnItemClickListener(object : MediaAdapter.OnItemClickListener {
            // The position is checked against videoList before indexing. Access rules: free items
            // play; otherwise a verified MSISDN is needed; subscribers play; non-subscribers play
            // only if the item has a free preview duration greater than 0, and otherwise see the
            // subscription alert.
            override fun onItemClick(view: View?, position: Int) {

                if (videoList != null && videoList!!.size > 0 && position >= 0 &&
                        position < videoList!!.size) {
                    val songDto = videoList!![position]
                    if (songDto.getIsFree()) {
                        playVideoNow(songDto)
                    } else {
                        if (ProfileSharedPref.isMSISDNVerified()) {
                            if (ProfileSharedPref.isSubscribed()) {
                                playVideoNow(songDto)
                            } else {
                                if (songDto.freeStreamVideoDuration > 0) {
                                    playVideoNow(songDto)
                                } else {
                                    AlertOP.showSubscriptionAlert(mContext,
                                            object : SubscriptionDialogListener {
                                                override fun onPositiveButtonPressed(successMsg: String, isSubscribed: Boolean) {
                                                    // Plays only when the dialog reports that the user
                                                    // is now subscribed.
                                                    if (isSubscribed) {
                                                        if (songDto != null) {
                                                            playVideoNow(songDto)
                                                        }
                                                    }
                                                }

                                                override fun onNegativeButtonPressed() {}
                                            }, false, true)

                                }
                            }
                        } else {
                            // An unverified MSISDN gets the login dialog and no playback.
                            AlertOP.showLoginDialog(mContext)
                        }
                    }
                }
            }
        })
    }


    /**
     * The value passed as duration is the resume position in seconds from renderContentData; it is
     * stored in milliseconds, so a player at 75,400 ms gives 75 here and 75000 in the bundle.
     */
    private fun initializeVideoFragment(url: String, contentID: Long, duration: Long, freeDuration: Int, isFree: Int, contentDto: ContentDataDto?) {

        if (mContext == null) return
        val bundle = Bundle()
        // The URL from Secure.videoStream goes both into the bundle and into the cast MediaInfo,
        // so local and cast playback use the same address.
        val finalVideoUrl = Secure.videoStream(url)
        Utils.errorLogDebug("Final Video URL", finalVideoUrl)
        bundle.putString("URL", finalVideoUrl)
        bundle.putString("contentId", contentID.toString())
        bundle.putLong("duration", duration * 1000)
        bundle.putInt("free_duration", freeDuration)
        bundle.putBoolean("is_free", isFree == 1)
        bundle.putParcelable("content", contentDto)
        bundle.putParcelable("cast_content", buildMediaInfo(contentDto, finalVideoUrl, duration))

        // An existing player just takes the new arguments. A new one is created only while this
        // fragment is added and the lifecycle is resumed; otherwise fragment stays null, and a
        // later reply can create it.
        if (fragment != null) {
            fragment!!.setMainVideoPlayerArguments(bundle)
        } else if (isAdded && AlertOP.isLifecycleOwnerResumed(mContext)) {
            val fragmentManager = childFragmentManager.beginTransaction()
            fragment = MainVideoPlayerFragment()
            // Confirming the close tooltip removes the player.
            fragment!!.onCloseTooltipListener = object : ConfirmOrCancelDialogListener {
                override fun onPositiveButtonPressed() {
                    removePlayerFragment()
                }
            }
            fragment!!.arguments = bundle
            fragmentManager.replace(R.id.draggableContainer, fragment!!, "ExoPlayer")
            fragmentManager.commit()
        }

        // These steps run whether or not a player was created or updated in this call.
        mYoutubeLayout.setPlayerFragment(this)
        stopAudioMusic()
        FeedbackHelper.INSTANCE.handleFeedbackSongCount()
    }


    /**
     * Play Video Now
     */
    fun playVideoNow(contentDto: ContentDataDto?) {
        // A null dto is ignored. For "fulltrack" content the video id is requested instead of the
        // content id, and false means playback starts from 0.
        if (contentDto != null) {

            binding!!.tvContentName.text = contentDto.contentTitle
            binding!!.tvContentType.text = contentDto.artistTitle

            this.contentID = if (contentDto.contentType.equals("fulltrack", ignoreCase = true)) {
                contentDto.videoId
            } else {
                contentDto.contentId
            }
            getStreamLinkApi(false)
        }
    }

    private fun stopAudioMusic() {
        // playOrPause toggles, so it is called only while music is playing; otherwise it would
        // start the music.
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }
        // Cancels every notification the app has posted.
        if (mContext.applicationContext != null) {
            (mContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
    }

    /**
     * Reads fixed positions: 0 is albumID, 2 is contentID and 3 is an optional list; index 1 is
     * not read. A non-empty list needs at least three elements, and null extras throw.
     */
    override fun getExtras(extras: ArrayList<Any>?) {
        if (extras!!.size > 0) {
            albumID = extras[0] as Long
            contentID = extras[2] as Long
            if (extras.size > 3) {
                videoList = extras[3] as ArrayList<ContentDataDto>?
            }
        }
    }

    override fun getFocusableViewMargin(): Int {
        // The margin comes from the child player, or is 0 before one exists.
        return if (fragment != null) {
            fragment!!.focusableViewMargin
        } else {
            0
        }
    }


    /**
     * Fetch the stream link of the current content
     */
    fun getStreamLinkApi(updateUrl: Boolean) {
        // Shows the wait dialog; both callbacks dismiss it. A missing user record sends an empty
        // user id.
        showWaitDialog()
        val userDetails = ProfileSharedPref.getUserDetails()
        val userID = userDetails?.userId ?: ""
        val msisdn = userDetails?.msisdn ?: ""
        val isSubscribed: Boolean = ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed()
        GetStreamLinkApi(mContext).getStreamLinkApi(contentID, userID, object : ICallBackListener<StreamLinkResponseDto> {
            override fun onSuccess(dto: StreamLinkResponseDto?) {
                dismissWaitDialog()
                val (_, responseMessage, responseId, contentData) = Objects.requireNonNull(
                        dto, "null cannot be cast to non-null type tv.garnezo.music.models.StreamLinkResponseDto")!!
                dismissWaitDialog()
                // "00" renders the content; "01" and "03" show login and remove the player; "05"
                // removes it once the alert is confirmed; "98" only shows the message. Any other
                // code only closes the dialog.
                when (responseId) {
                    "00" -> renderContentData(contentData, updateUrl)
                    "01" -> if (mContext != null) {
                        AlertOP.showLoginDialog(mContext)
                        removePlayerFragment()
                    }
                    "03" -> if (mContext != null) {
                        AlertOP.showLoginDialog(mContext)
                        removePlayerFragment()
                    }
                    "05" -> AlertOP.showResponseAlertOK(mContext, mContext.resources.getString(R.string.app_name), responseMessage,
                            object : GeneralDialogListener {
                                override fun onPositiveButtonPressed() {
                                    removePlayerFragment()
                                }

                                override fun onNegativeButtonPressed() {}
                            })
                    "98" -> AlertOP.showResponseAlertOK(mContext, mContext.getString(R.string.app_name), responseMessage)
                }
            }

            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                // Retry calls this method again with the same updateUrl flag, so a resume request
                // stays a resume request; the negative button removes the player instead.
                AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                    override fun onPositiveButtonPressed() {
                        getStreamLinkApi(updateUrl)
                    }
                }, object : GeneralDialogListener {
                    override fun onPositiveButtonPressed() {}
                    override fun onNegativeButtonPressed() {
                        removePlayerFragment()
                    }
                })
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept because initView and the text updates use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        if (fragment != null) {
            // The child player is released before the view goes, so it does not keep playing
            // without a screen.
            fragment!!.releasePlayer()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initGUI must run first: it creates mAdapter, which the list fill below needs.
        initGUI()
        stopAudioMusic()
        // Requests the link for the contentID taken from the extras.
        getStreamLinkApi(false)

        when {
            // A non-empty list from the extras is shown as is; otherwise similar content is
            // fetched, which clears videoList first.
            videoList != null && videoList!!.isNotEmpty() -> {
                if (mAdapter == null) return
                mAdapter!!.addAll(videoList!!)
            }
            else -> {
                getSimilarSongsFromServer()
            }
        }

    }

    /**
     * Acts only when an adaptive link exists. When shouldRetry is true, it resumes from the
     * current player position in whole seconds, or from 0 if there is no player.
     */
    fun renderContentData(contentData: ContentDataDto?, shouldRetry: Boolean) {
        if (contentData != null) {
            binding?.tvContentName?.text = contentData.contentTitle
            binding?.tvContentType?.text = contentData.artistTitle

            if (contentData.adaptiveStreamLink != null) {
                val streamUrl = AppOP.getPreferredStreamUrl(contentData)
                val contentId = contentData.contentId
                val isFree = contentData.getIsFree()
                val streamDuration = contentData.freeStreamDuration
                val curPos = if (shouldRetry) {
                    if (fragment?.player != null)
                        (fragment?.player!!.currentPosition / 1000)
                    else
                        0L
                } else
                    0L

                // An empty URL or no internet connection skips starting the player without showing
                // any message.
                if (streamUrl.isNotEmpty()) {
                    if (InternetServiceUtils.INSTANCE.isInternetAvailable(mContext.applicationContext)) {
                        initializeVideoFragment(streamUrl, contentId, curPos, streamDuration, if (isFree) 1 else 0, contentData)
                    }
                }

                // nowPlaying is updated even when the player was not started above.
                Constants.nowPlaying = contentData.contentId
            }
        }
    }

    override fun scaleX(containerWidthRatio: Float, pivotX: Float) {
        // Only the width ratio is handed to the child player.
        fragment?.scaleX(containerWidthRatio)
    }

    companion object {
        private const val TAG = "VideoFragment"
    }
}
