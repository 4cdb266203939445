/*
 * Shows a list of tracks in a RecyclerView and turns taps on each row into audio playback, video
 * playback, likes, downloads removal or a per-song bottom sheet. onBindViewHolder fills each row
 * from a ContentDataDto and decides which buttons show, while MediaViewHolder and the video button
 * check access: free or downloaded items pass, others need a verified number plus a subscription
 * or a free stream duration, else a subscription or login dialog appears. Likes go through
 * updateLikeFollow, which calls the follow and like API and saves the returned lists to
 * ProfileSharedPref, and binding reads those lists back to set each checkbox. Removals go through
 * remove, which updates the adapter, the optional callback and the EventBus together. The items
 * list is shared by every method and is indexed by adapter position throughout.
 */
package tv.garnezo.music.genericadapters

import android.app.NotificationManager
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zallalor.timber.MusicPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.models.playlist.RemovePlayListContentResponse
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener
import tv.garnezo.music.webservices.apis.followlike.UpdateFollowAndLikeApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The context parameter is nullable, but with null the lateinit mContext stays unset and the first
 * method that touches it throws UninitializedPropertyAccessException, so a non-null context, and
 * for the player and video paths an AppCompatActivity, is required.
 */
class TimberMediaAdapter(mContext: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    lateinit var mContext: Context
    private var mItemClickListener: OnItemClickListener? = null
    var playlistId: Long = -1L
    /**
     * Backing list for every position lookup; getItem, onBindViewHolder, remove and
     * updateLikeFollow all index into it, so its order must match what the RecyclerView has been
     * told.
     */
    private var items: ArrayList<ContentDataDto> = ArrayList()

    private var isLoadingAdded = false
    private var isFromLikes = false
    private var isInUserPlaylist = false
    /**
     * Sent with every like request; it stays empty when no user details were saved at
     * construction.
     */
    private var userId: String = ""
    /**
     * lang and countryId are refreshed from ConfigSharedPref before each like request; when no
     * configuration is saved they keep their previous values, starting as empty and 0.
     */
    private var lang = ""
    private var countryId = 0
    /**
     * Holds a theme attribute id, not a colour; it is resolved once in each MediaViewHolder init,
     * so setTrackNameTextColor only affects holders created after the call.
     */
    private var trackNameTextColor = R.attr.primaryTextColor
    /**
     * Invoked by remove with the removed item, after the adapter has been notified.
     */
    private var mCallback: ((content: ContentDataDto) -> Unit)? = null

    init {
        if (mContext != null) {
            this.mContext = mContext
            this.items = ArrayList()
            playlistId = -1L
            // userId is read once here, so a profile saved after the adapter is built is not seen
            // by like requests.
            ProfileSharedPref.getUserDetails()?.let { userId = it.userId }
        }
    }

    /**
     * Reached only from the overlay shown on rows whose contentId is 0.
     */
    private fun showUnavailableSongAlert(view: View?) {
        AlertOP.showResponseAlertOK(
            mContext, mContext.getString(R.string.app_name), "Yeh song filwaqt muyasar nhi."
        )
    }

    /**
     * Opens the song's bottom sheet; a successful reply with respCode "00" takes the song out of
     * this list, and failures only show a snackbar.
     */
    private fun showSongBottomSheet(dto: ContentDataDto, view: View?) {
        AlertOP.showSongBottomSheet(mContext, dto,
            object : ICallBackListener<RemovePlayListContentResponse?> {
                override fun onFailure(error: ErrorDto?) {
                    SnackBarUtil.showSnackbar(
                        mContext, "Sorry, something went wrong.!", true
                    )
                }

                override fun onSuccess(response: RemovePlayListContentResponse?) {
                    // The cast needs a non-null response; any other respCode leaves the list
                    // unchanged.
                    if ((response as RemovePlayListContentResponse).respCode == "00") {
                        remove(dto)
                        // remove already sent notifyItemRemoved; the full refresh also rebinds the
                        // remaining rows, whose positions, and so their visualizer state, have
                        // shifted.
                        notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Asks before deleting a downloaded song; only the positive button does anything.
     */
    private fun confirmDeleteDownload(dto: ContentDataDto, view: View?) {
        AlertOP.showResponseAlertOKAndCancel(
            mContext,
            mContext.getString(R.string.app_name),
            "Do you want to delete this song from Downloads?",
            "Yes",
            "No",
            object : GeneralDialogListener {
                override fun onPositiveButtonPressed() {
                    // Playback stops only when the deleted song is the one now playing, so
                    // deleting another download leaves the player running.
                    if (MusicPlayer.isPlaying() && dto.contentId == Constants.nowPlaying) {
                        MusicPlayer.onlyPause()
                        MusicPlayer.stop()
                    }
                    // Delete from the local db off the main thread, then update the list on the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        Utils.deleteContentFromLocalDb(dto)
                        withContext(Dispatchers.Main) {
                            remove(dto)
                            // After the last download is gone, stopAudioMusic also clears
                            // notifications and removes the player fragment.
                            if(items.isEmpty()) {
                                stopAudioMusic()
                            }
                            MusicPlayer.refresh()
                        }
                    }

                }

                override fun onNegativeButtonPressed() {}
            })
    }

    /**
     * Builds the extras VideoFragment receives, in the order album id, false, video id. For a row
     * of type VIDEO with contentId 42 the video id is 42; for an audio row with videoId 7 it is 7.
     * mContext must be an AppCompatActivity or the cast throws ClassCastException.
     */
    private fun addExoPayerFragment(dto: ContentDataDto?) {
        if (dto != null) {
            val videoId: Long =
                if (dto.contentType.equals("VIDEO", ignoreCase = true)) dto.contentId else dto.videoId
            val arrayList = ArrayList<Any>()
            arrayList.add(dto.albumId)
            arrayList.add(java.lang.Boolean.valueOf(false))
            arrayList.add(java.lang.Long.valueOf(videoId))
            FragmentUtil(mContext as AppCompatActivity)
                .gotoPlayerFragment(VideoFragment().addExtras(arrayList))
        }
    }

    private fun getViewHolder(group: ViewGroup?, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.item_timber_media, group, false)
        return MediaViewHolder(inflate)
    }

    /**
     * playOrPause toggles, so it is called only while audio plays, which pauses it before the
     * video opens.
     */
    fun playVideoNow(dto: ContentDataDto) {
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }
        addExoPayerFragment(dto)
    }

    /**
     * Replaces the whole list rather than appending; a null list throws at the !! before anything
     * changes.
     */
    fun addAll(list: List<ContentDataDto>?) {
        items.clear()
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentDataDto {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every view state is set on each bind because holders are recycled and keep what an earlier
     * row left on them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentDataDto = items[position]
        val movieVH = holder as MediaViewHolder
        if (contentDataDto != null) {
            // Detached first so that setting isChecked further down does not fire the listener
            // left over from a previous row and send a like request for the wrong song.
            movieVH.ivLike.setOnCheckedChangeListener(null)
            movieVH.tvTrackName.setText(contentDataDto.contentTitle)
            movieVH.tvSingerName.setText(contentDataDto.artistTitle)
            // The premium badge hides for free songs and for users who are both verified and
            // subscribed; every other case shows it.
            if (contentDataDto.getIsFree()) {
                movieVH.ivPremium.visibility = View.GONE
            } else {
                if (ProfileSharedPref.isMSISDNVerified()
                    && ProfileSharedPref.isSubscribed()
                ) {
                    movieVH.ivPremium.visibility = View.GONE
                } else {
                    movieVH.ivPremium.visibility = View.VISIBLE
                }
            }
            // A contentId of 0 marks a song that cannot be played: the overlay covers the row and
            // only explains that, and the more button is wired only for playable rows.
            if (contentDataDto.contentId == 0L) {
                movieVH.vNotAvailable.visibility = View.VISIBLE
                movieVH.vNotAvailable.setOnClickListener { view -> showUnavailableSongAlert(view) }
            } else {
                movieVH.vNotAvailable.visibility = View.GONE
                movieVH.ivMore.setOnClickListener { view -> showSongBottomSheet(contentDataDto, view) }
            }
            // Compares the player's queue position with this list position, so the visualizer
            // marks the right row only when the list order matches the queue order.
            if (MusicPlayer.isPlaying() && MusicPlayer.getQueuePosition() == position) {
                movieVH.visualizer.visibility = View.VISIBLE
            } else {
                movieVH.visualizer.visibility = View.GONE
            }

            // isDownloaded must be non-null here or the !! throws. Downloaded rows offer only the
            // delete button.
            if(contentDataDto.isDownloaded!!) {
                movieVH.ivBVideo.visibility = View.GONE
                movieVH.ivLike.visibility = View.GONE
                movieVH.ivMore.visibility = View.GONE
                movieVH.ivDelete.visibility = View.VISIBLE
            } else {
                if (!contentDataDto.isFromLocalStorage) {
                    movieVH.ivBVideo.visibility = View.VISIBLE
                    movieVH.ivLike.visibility = View.VISIBLE
                    movieVH.ivMore.visibility = View.VISIBLE
                }
                movieVH.ivDelete.visibility = View.GONE
            }

            GlideApp.with(mContext).load(Utils.getThumbnailImg(contentDataDto)).override(100, 100)
                .error(R.drawable.square).placeholder(R.drawable.square).into(
                movieVH.ivMediaThumb
            )
            // This decides ivBVideo last, so a downloaded song with videoId above 0 still shows
            // the video button even though the branch above hid it.
            if (contentDataDto.videoId > 0) {
                movieVH.ivBVideo.visibility = View.VISIBLE
            } else {
                movieVH.ivBVideo.visibility = View.GONE
            }
            // The checkbox reflects the saved liked lists, not the item's own isliked flag, which
            // is why updateLikeFollow saves the lists before it rebinds the row.
            val userIdUserLikedDto = ProfileSharedPref.getUserLikedFollowedLists()
            if (userIdUserLikedDto != null) {
                movieVH.ivLike.isChecked = userIdUserLikedDto.dormeTorIds.contains(
                    contentDataDto.contentId
                )
            }
            // Video, like and delete listeners are attached only for songs with a positive
            // contentId.
            if (contentDataDto.contentId > 0) {
                movieVH.ivBVideo.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // For a song with a video, free plays at once; otherwise a verified user
                        // plays if subscribed or if freeStreamVideoDuration is above 0, else sees
                        // the subscription alert; an unverified user gets the login dialog.
                        if (contentDataDto.videoId > 0) {
                            if (contentDataDto.getIsFree()) {
                                playVideoNow(contentDataDto)
                            } else {
                                if (ProfileSharedPref.isMSISDNVerified()) {
                                    if (ProfileSharedPref.isSubscribed()) {
                                        playVideoNow(contentDataDto)
                                    } else {
                                        if (contentDataDto.freeStreamVideoDuration > 0) {
                                            playVideoNow(contentDataDto)
                                        } else {
                                            AlertOP.showSubscriptionAlert(mContext,
                                                object : SubscriptionDialogListener {
                                                    override fun onPositiveButtonPressed(
                                                        successMsg: String,
                                                        next: Boolean
                                                    ) {
                                                        // Plays only when the dialog reports next as true.
                                                        if (next && contentDataDto != null) {
                                                            playVideoNow(contentDataDto)
                                                        }
                                                    }

                                                    override fun onNegativeButtonPressed() {}
                                                }, false, true)
                                        }
                                    }
                                } else {
                                    AlertOP.showLoginDialog(mContext)
                                }
                            }
                        }
                    }
                })
                movieVH.ivLike.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        try {
                            if (ProfileSharedPref.isMSISDNVerified()) {
                                // The position is read at the tap and travels with the request, so
                                // the reply updates whatever row is at that index by then.
                                updateLikeFollow(
                                    if (isChecked) "like" else "unlike",
                                    contentDataDto.contentId,
                                    "fulltrack",
                                    movieVH.adapterPosition,
                                    movieVH.ivLike,
                                    movieVH.likeProgress
                                )
                            } else {
                                AlertOP.showLoginDialog(
                                    mContext
                                )
                                // Revert the check for users who are not verified. The listener is
                                // detached during the revert so it does not fire once more.
                                if (isChecked) {
                                    buttonView.setOnCheckedChangeListener(null)
                                    buttonView.isChecked = false
                                    buttonView.setOnCheckedChangeListener(this)
                                }
                                return
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
                // Only visible on downloaded rows, as set above.
                movieVH.ivDelete
                    .setOnClickListener { view -> confirmDeleteDownload(contentDataDto, view) }
            }
        }
    }

    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolder(parent, inflater)
    }

    /**
     * Finds the item with indexOf, so it relies on ContentDataDto equality and removes only the
     * first match. With no match nothing happens: no notification, no callback and no event.
     */
    fun remove(content: ContentDataDto) {
        val position = items.indexOf(content)
        if (position >= 0 && position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            mCallback?.invoke(content)
            // Posts the removed item on the default EventBus so subscribers elsewhere can react to
            // the removal.
            EventBus.getDefault().post(content)
        }
    }

    fun setCallBack(callBack: (ContentDataDto) -> Unit) {
        this.mCallback = callBack
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    fun setTrackNameTextColor(trackNameTextColor: Int) {
        this.trackNameTextColor = trackNameTextColor
    }

    /**
     * The position must be in range or the list access throws IndexOutOfBoundsException.
     */
    fun updateLikeStatusOfSongAtPosition(position: Int, isLiked: Boolean) {
        items[position].isliked = isLiked
        notifyItemChanged(position)
    }

    /**
     * Pauses audio if it is playing, cancels all notifications of the app, then removes the player
     * fragment if one is attached.
     */
    fun stopAudioMusic() {

        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }
        if (mContext.applicationContext != null) {
            (mContext.applicationContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }

        FragmentUtil(mContext as AppCompatActivity).getPlayerFragment()?.also {
            FragmentUtil(mContext as AppCompatActivity).removePlayerFragment(it)
        }
    }

    /**
     * Receives row taps that have passed the access checks in MediaViewHolder.onClick.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Sends a like or unlike for one content id and updates the row and the player state from the
     * reply. The request uses the row position read at the tap, so the list must not shift while
     * it is in flight.
     */
    private fun updateLikeFollow(
        action: String,
        id: Long,
        type: String,
        position: Int,
        ivLike: CheckBox,
        likeProgress: ProgressBar
    ) {
        // Shows the spinner instead of the checkbox while the request runs. The listener is
        // detached so the isChecked writes in the reply do not start a new request; the rebind
        // from notifyItemChanged attaches it again.
        ivLike.visibility = View.GONE
        likeProgress.visibility = View.VISIBLE
        ivLike.setOnCheckedChangeListener(null)
        val configuration = ConfigSharedPref.configuration
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
        }
        UpdateFollowAndLikeApi(mContext)
            .updateFollowLikeStatus(
                action,
                countryId,
                id,
                lang,
                userId,
                type,
                object : ICallBackListener<FollowLikeApiResponseDto> {
                    override fun onFailure(dto: ErrorDto?) {
                        // Every failure restores the row; only server codes 500 and 502 offer a
                        // retry. The retry repeats the call with the same arguments, position included.
                        ivLike.visibility = View.VISIBLE
                        likeProgress.visibility = View.GONE
                        // Rebinding sets the checkbox back from the saved liked lists, which
                        // undoes the check the user just made.
                        notifyItemChanged(position)
                        if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                            AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    updateLikeFollow(action, id, type, position, ivLike, likeProgress)
                                }
                            })
                        }
                    }

                    override fun onSuccess(response: FollowLikeApiResponseDto?) {
                        // response must be non-null here or the !! throws.
                        if (response!!.respCode == "00") {
                            // Saved before the rebind at the end, so onBindViewHolder reads the
                            // new like state.
                            ProfileSharedPref.saveUserLikedFollowedLists(response.respData)
                            if (action.equals("unlike", ignoreCase = true)) {
                                // The item is taken by the position captured at the tap, so the
                                // events name whatever song sits there now.
                                val dto = items[position]
                                FirebaseFunnelEventUtils.unlikedContentEvent(
                                    mContext,
                                    dto.albumTitle,
                                    dto.contentTitle,
                                    dto.artistTitle,
                                    "Audio"
                                )
                                CleverTapEventUtils.unlikedContentEvent(
                                    mContext,
                                    dto.albumTitle,
                                    dto.contentTitle,
                                    dto.artistTitle,
                                    "Audio"
                                )

                                try{
                                    // On a likes screen an unliked song leaves the list; the
                                    // notifyItemChanged after this block then rebinds the row that
                                    // moved into that position.
                                    if(isFromLikes) {
                                        items.removeAt(position)
                                        notifyItemRemoved(position)
                                    }
                                    if(MusicPlayer.getCurrentTrack() != null)  {
                                        if (MusicPlayer.getCurrentTrack()!!.song != null
                                            && MusicPlayer.getCurrentTrack()!!.song!!.contentId == id) {
                                            // Keeps the playing track's count in step with the
                                            // change: fanHits 10 becomes 9 on unlike. Other tracks
                                            // are left alone.
                                            val fanHit = MusicPlayer.getCurrentTrack()!!.song!!.fanHits - 1
                                            MusicPlayer.getCurrentTrack()!!.song?.fanHits = fanHit
                                        }
                                    }

                                    ivLike.isChecked = false
                                    // Tells the player the current track changed so its views pick
                                    // up the new count and like state.
                                    MusicPlayer.notifyChange()
                                }
                                catch (e: Exception) {

                                }
                            } else {
                                val dto = items[position]
                                FirebaseFunnelEventUtils.dormeTorEvent(
                                    mContext,
                                    dto.albumTitle,
                                    dto.contentTitle,
                                    dto.artistTitle,
                                    "Audio"
                                )
                                CleverTapEventUtils.dormeTorEvent(
                                    mContext,
                                    dto.albumTitle,
                                    dto.contentTitle,
                                    dto.artistTitle,
                                    "Audio"
                                )
                                if(MusicPlayer.getCurrentTrack() != null) {
                                    if (MusicPlayer.getCurrentTrack()!!.song != null
                                        && MusicPlayer.getCurrentTrack()!!.song!!.contentId == id) {
                                        // Same adjustment in the other direction: fanHits 10
                                        // becomes 11 on like.
                                        val fanHit = MusicPlayer.getCurrentTrack()!!.song!!.fanHits + 1
                                        MusicPlayer.getCurrentTrack()!!.song?.fanHits = fanHit
                                    }
                                }
                                ivLike.isChecked = true
                                MusicPlayer.notifyChange()
                            }
                            ivLike.visibility = View.VISIBLE
                            likeProgress.visibility = View.GONE
                            notifyItemChanged(position)
                        } else {
                            // A reply with any other code puts the checkbox back from the saved
                            // lists and shows the server's message.
                            ivLike.visibility = View.VISIBLE
                            likeProgress.visibility = View.GONE
                            notifyItemChanged(position)
                            AlertOP.showResponseAlertOK(
                                mContext,
                                mContext.resources.getString(R.string.app_name),
                                response.msg
                            )
                        }
                    }
                })
    }

    /**
     * Inner so it can read mContext, trackNameTextColor and mItemClickListener from the adapter.
     */
    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        var visualizer: View = v.findViewById<View>(R.id.visualizer)
        var tvTrackName: TextView
        var tvSingerName: TextView
        var ivBVideo: ImageView
        var ivLike: CheckBox
        var likeProgress: ProgressBar
        var ivMediaThumb: ImageView
        var ivMore: ImageView
        var ivDelete: View
        var vNotAvailable: View
        var ivPremium: View

        init {
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            ivBVideo = v.findViewById(R.id.ivBVideo)
            ivLike = v.findViewById(R.id.ivLike)
            likeProgress = v.findViewById(R.id.likeProgress)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            ivMore = v.findViewById(R.id.ivMore)
            ivDelete = v.findViewById(R.id.ivDelete)
            ivPremium = v.findViewById(R.id.ivPremium)
            vNotAvailable = v.findViewById(R.id.vNotAvailable)
            // Resolves the attribute to a colour resource id, then uses that one colour for the
            // track name and as the tint of the video and more icons.
            val valueTypedValue = TypedValue()
            mContext.theme.resolveAttribute(
                trackNameTextColor,
                valueTypedValue, true
            )
            tvTrackName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    valueTypedValue.resourceId
                )
            )
            ivBVideo.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    valueTypedValue.resourceId
                )
            )
            ivMore.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    valueTypedValue.resourceId
                )
            )
            // The whole row is the tap target for playing the song.
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is negative while the holder is being removed or not yet laid out,
            // and such taps are ignored.
            val position = adapterPosition

            if (position >= 0) {
                val item = getItem(position)
                if (item != null) {
                    // Free or downloaded songs pass straight through. Otherwise a verified user
                    // passes if subscribed or if freeStreamDuration is above 0, else sees the
                    // subscription alert; an unverified user gets the login dialog. isDownloaded
                    // must be non-null for non-free songs.
                    if (item.getIsFree() || item.isDownloaded!!) {
                        mItemClickListener?.onItemClick(v, position)
                    } else {
                        if (ProfileSharedPref.isMSISDNVerified()) {
                            if (ProfileSharedPref.isSubscribed()) {
                                mItemClickListener?.onItemClick(v, position)
                            } else {
                                if (item.freeStreamDuration > 0) {
                                    mItemClickListener?.onItemClick(v, position)
                                } else {
                                    AlertOP.showSubscriptionAlert(mContext,
                                        object : SubscriptionDialogListener {
                                            override fun onPositiveButtonPressed(
                                                successMsg: String, mNext: Boolean
                                            ) {
                                                if (mNext && item != null) {
                                                    // Fires with the position captured at the tap, only
                                                    // when the dialog reports mNext as true.
                                                    mItemClickListener?.onItemClick(v, position)
                                                }
                                            }

                                            override fun onNegativeButtonPressed() {}
                                        }, false, true)
                                }
                            }
                        } else {
                            AlertOP.showLoginDialog(mContext)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        /**
         * The class's simple name, TimberMediaAdapter.
         */
        val TAG = TimberMediaAdapter::class.java.simpleName
    }
}
