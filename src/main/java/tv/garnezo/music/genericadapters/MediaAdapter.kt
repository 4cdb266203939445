/*
 * Shows a list of tracks and videos as rows in a RecyclerView, with an optional progress row after
 * the last item, and turns taps on a row and its buttons into playback, video, details, delete and
 * like actions. Each row's look is rebuilt on bind from the item's flags, the user's saved profile
 * and liked lists, and whether the music player is running. Taps on rows and on the video button
 * pass through the same gates in turn: free or downloaded content, then a verified number, then a
 * subscription or a free preview length. Like and unlike requests run through
 * UpdateFollowAndLikeApi; the saved liked list is replaced only on success, and the rows are then
 * rebound so the checkbox follows the saved state.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.activities.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import tv.garnezo.music.utils.GarnezoUtils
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
import java.net.HttpURLConnection

/**
 * Holds its own list of rows and reports one extra LOADING row while the footer flag is set. Row
 * actions reach the adapter's private helpers through the inner MediaViewHolder, which reads the
 * adapter's context and flags directly.
 */
open class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null only if a caller passes null; binding, holder creation and video launch dereference it
     * with !!, so a usable adapter needs a real context.
     */
    private var mContext: Context? = null
    private var mItemClickListener: OnItemClickListener? = null
    private val items: ArrayList<ContentDataDto> = ArrayList()
    /**
     * -1L means the list is not a playlist; showContentDetails copies this value onto the chosen
     * item before opening the bottom sheet.
     */
    var playlistId: Long = -1L
    /**
     * Taken once, at construction, from the saved user details and sent with every like request;
     * stays empty when no details are saved.
     */
    private var userId: String = ""
    /**
     * Drives getItemCount and getItemViewType; only addLoadingFooter and removeLoadingFooter
     * change it.
     */
    private var isLoadingAdded = false
    /**
     * Refreshed from the saved configuration at the start of each like request; keeps its last
     * value when no configuration is saved.
     */
    private var lang: String = ""
    private var isInUserPlaylist: Boolean = false
    /**
     * Refreshed together with lang on each like request; stays 0 until a configuration has been
     * read.
     */
    private var countryId: Int = 0
    /**
     * When true, every bound row shows the not-available overlay, and tapping the overlay shows
     * the internet error message instead of the song-not-available one.
     */
    var isNotSynced = false
    /**
     * A theme attribute id, not a color; each holder resolves it against the context's theme when
     * it is created.
     */
    private var trackNameTextColor: Int = R.attr.primaryTextColor

    //LIKE follow flag
    private var isFromLikes = false

    /**
     * Plain list with no playlist; the adapter registers itself with the hosting BaseActivity so
     * that activity can reach it.
     */
    constructor(context: Context?) : super() {
        mContext = context
        if (mContext != null && mContext is BaseActivity) {
            (mContext as BaseActivity).addMusicAdapter(this)
        }
        playlistId = -1L

        val userDetailsDto = ProfileSharedPref.getUserDetails()
        if (userDetailsDto != null) {
            userId = userDetailsDto.userId
        }
    }

    /**
     * Same as the plain constructor but keeps the playlist id, which the details bottom sheet
     * receives through the item.
     */
    constructor(context: Context?, playlistId: Long) : super() {
        mContext = context
        if (mContext != null && mContext is BaseActivity) {
            (mContext as BaseActivity).addMusicAdapter(this)
        }
        this.playlistId = playlistId

        val userDetailsDto = ProfileSharedPref.getUserDetails()
        if (userDetailsDto != null) {
            userId = userDetailsDto.userId
        }
    }

    /**
     * With isFromLikes true, a successful unlike also removes the row, as suited to a list of
     * liked items.
     */
    constructor(context: Context?, isFromLikes: Boolean) : super() {
        mContext = context
        if (mContext != null && mContext is BaseActivity) {
            (mContext as BaseActivity).addMusicAdapter(this)
        }
        playlistId = -1L
        this.isFromLikes = isFromLikes
        val userDetailsDto = ProfileSharedPref.getUserDetails()
        if (userDetailsDto != null) {
            userId = userDetailsDto.userId
        }
    }

    /**
     * Positions at or past items.size are the loading footer and need no binding. Rows whose item
     * is missing or has contentId 0 are left exactly as the previous binding set them.
     */
    override fun onBindViewHolder(parent: RecyclerView.ViewHolder, position: Int) {
        if (position >= items.size) {
            return
        }
        if (getItemViewType(position) == ITEM) {
            val item = getItem(position)
            if (item != null && item.contentId != 0L) {
                val holder = parent as MediaViewHolder

                holder.tvTrackName.text = item.contentTitle
                holder.tvSingerName.text = item.artistTitle
                // Premium lock is hidden for free content or for a verified and subscribed user
                if (item.getIsFree() || (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed())) {
                    holder.ivPremium.visibility = View.GONE // User has access, hide lock
                } else {
                    holder.ivPremium.visibility = View.VISIBLE // Premium content, user doesn't have access
                }

                // Example: with isNotSynced true, a normal streamed track still gets the overlay
                // on top.
                if (item.contentId != 0L && !isNotSynced) {
                    holder.vNotAvailable.visibility = View.GONE
                } else {
                    holder.vNotAvailable.visibility = View.VISIBLE
                }

                // Both conditions must hold, so a track marked as playing while the player is
                // paused shows no visualizer.
                if (item.getIsPlaying() && MusicPlayer.isPlaying()) {
                    holder.visualizer.visibility = View.VISIBLE
                } else {
                    holder.visualizer.visibility = View.GONE
                }

                // Only streamable non-video content shows the like state below
                var showLikeState = false
                // Downloaded rows offer only delete; local files offer no buttons; streamed audio
                // shows the more button and like state; streamed video hides all three buttons.
                if (item.isDownloaded!!) {
                    holder.ivBVideo.visibility = View.GONE
                    holder.ivLike.visibility = View.GONE
                    holder.ivMore.visibility = View.GONE
                    holder.ivDelete.visibility = View.VISIBLE
                } else if (item.isFromLocalStorage){
                    holder.ivBVideo.visibility = View.GONE
                    holder.ivLike.visibility = View.GONE
                    holder.ivMore.visibility = View.GONE
                    holder.ivDelete.visibility = View.GONE
                }
                else {
                    holder.ivDelete.visibility = View.GONE
                    if (item.contentType != "VIDEO") {
                        showLikeState = true
                        holder.ivMore.visibility = View.VISIBLE
                    } else {
                        holder.ivBVideo.visibility = View.GONE
                        holder.ivLike.visibility = View.GONE
                        holder.ivMore.visibility = View.GONE
                    }
                }
                val thumbnail = Utils.getThumbnailImg(item)
                // The thumbnail is requested at 100 by 100 pixels with the square drawable as both
                // placeholder and error image, so a missing thumbnail still keeps the row's
                // layout.
                GlideApp.with(mContext!!).load(thumbnail).override(100, 100).error(R.drawable.square).placeholder(R.drawable.square).into(holder.ivMediaThumb)

                // Runs after the branch above, so the video button's visibility depends only on
                // videoId: a downloaded track with a linked video still shows it.
                if (item.videoId > 0) {
                    holder.ivBVideo.visibility = View.VISIBLE
                } else {
                    holder.ivBVideo.visibility = View.GONE
                }
                // Read from shared preferences on every bind, so a list saved by a successful like
                // request shows up on the next rebind.
                val userLikedList = ProfileSharedPref.getUserLikedFollowedLists()
                // Checked state is set on every bound row, even where the like button is
                // hidden. With no saved list, the row is shown as not liked.
                holder.ivLike.isChecked = userLikedList != null && userLikedList.dormeTorIds.contains(item.contentId)

                // When showLikeState is false, the spinner is hidden so a recycled row does not
                // keep whatever the earlier binding left.
                if (showLikeState) {
                    if (item.isLoading) {
                        holder.ivLike.visibility = View.GONE
                        holder.likeProgress.visibility = View.VISIBLE
                    } else {
                        holder.ivLike.visibility = View.VISIBLE
                        holder.likeProgress.visibility = View.GONE
                    }
                } else {
                    holder.likeProgress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * getItemViewType only returns ITEM or LOADING; any other type would reach the !! with a null
     * holder and throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(v2)
            }
        }
        return viewHolder!!
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_media, parent, false)
        return MediaViewHolder(itemView)
    }


    /**
     * Asks for confirmation first; the item is looked up again when Yes is pressed, using the
     * position captured at tap time.
     */
    private fun deleteDownloadedSong(adapterPosition: Int) {
        mContext?.let { context ->
            AlertOP.showResponseAlertOKAndCancel(context, context.getString(R.string.app_name), "Do you want to delete this song from Downloads?", "Yes", "No", object : GeneralDialogListener {
                override fun onPositiveButtonPressed() {
                    val dto = getItem(adapterPosition)
                    if (dto != null && dto.contentId != 0L) {
                        // The database delete runs on the IO dispatcher and is not awaited, so the
                        // row is removed from the list before the delete finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            Utils.deleteContentFromLocalDb(dto)
                        }
                        remove(dto)
                        // Only when the deleted item is the current track and audio is running
                        // does the player toggle to paused and refresh; a paused current track is
                        // left alone.
                        if (MusicPlayer.isPlaying() && dto.contentId == Constants.nowPlaying) {
                            MusicPlayer.playOrPause()
                            MusicPlayer.refresh()
                        }
                    }
                }

                override fun onNegativeButtonPressed() {
                }
            })
        }

    }


    /**
     * Finds its views once, applies the theme color, measures the thumbnail and wires all click
     * listeners, all at creation time, so binding only changes text, images and visibility.
     */
    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var visualizer: View = v.findViewById(R.id.visualizer)
        var tvTrackName: TextView = v.findViewById(R.id.tvTrackName)
        var tvSingerName: TextView = v.findViewById(R.id.tvSingerName)
        var ivBVideo: ImageView = v.findViewById(R.id.ivBVideo)
        var ivLike: CheckBox = v.findViewById(R.id.ivLike)
        var likeProgress: ProgressBar = v.findViewById(R.id.likeProgress)
        var ivMediaThumb: ImageView = v.findViewById(R.id.ivMediaThumb)
        var ivMore: ImageView = v.findViewById(R.id.ivMore)
        var ivDelete: View = v.findViewById(R.id.ivDelete)
        var vNotAvailable: View = v.findViewById(R.id.vNotAvailable)
        var ivPremium: View = v.findViewById(R.id.ivPremium)
        /**
         * Measured thumbnail size, falling back to IMAGE_WIDTH and IMAGE_HEIGHT when the view
         * measures as zero.
         */
        val imageWidth: Int
        val imageHeight: Int


        /**
         * Each button handler reads adapterPosition when it is clicked, not when the listener is
         * set, so a recycled holder always acts on its current row.
         */
        private fun registerClickListeners(view: View) {
            ivLike.setOnClickListener { onLikeClick(this@MediaAdapter, this, it) }
            vNotAvailable.setOnClickListener { onNotAvailableClick(this@MediaAdapter, it) }
            ivMore.setOnClickListener { onContentDetailsClick(this@MediaAdapter, this, it) }
            ivDelete.setOnClickListener { onDeleteDownloadClick(this@MediaAdapter, this, it) }
            ivBVideo.setOnClickListener { onPlayVideoClick(this@MediaAdapter, this, it) }
            view.setOnClickListener(this)
        }

        /**
         * Kotlin runs property initializers and this block in source order, so all views above are
         * already found when this block uses them.
         */
        init {
            //Theme color support
            val typedValueRef = TypedValue()
            // With resolveRefs true, resourceId points to the color resource behind the attribute;
            // that one color is used for the title, the video icon and the more icon.
            mContext!!.theme.resolveAttribute(
                trackNameTextColor,
                typedValueRef,
                true
            )
            tvTrackName.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    typedValueRef.resourceId
                )
            )

            ivBVideo.setColorFilter(
                ContextCompat.getColor(
                    mContext!!,
                    typedValueRef.resourceId
                )
            )

            ivMore.setColorFilter(
                ContextCompat.getColor(
                    mContext!!,
                    typedValueRef.resourceId
                )
            )
            // MeasureSpec value 0 is UNSPECIFIED, so each view reports its natural size; a
            // thumbnail with no fixed size and no image measures 0 and falls back to 120 by 120.
            itemView.measure(0, 0)
            imageWidth = if (ivMediaThumb.measuredWidth == 0) IMAGE_WIDTH else ivMediaThumb.measuredWidth
            imageHeight = if (ivMediaThumb.measuredHeight == 0) IMAGE_HEIGHT else ivMediaThumb.measuredHeight
            // Runs last so every listener sees fully set up views.
            registerClickListeners(v)
        }


        /**
         * The row's position may be NO_POSITION during a layout change; getItem then returns null
         * and playVideoSong does nothing.
         */
        private fun onPlayVideoClick(adapter: MediaAdapter, holder: MediaViewHolder, v: View) {
            playVideoSong(adapterPosition)
        }

        /**
         * The message depends only on isNotSynced at the moment of the tap, not on the row.
         */
        private fun onNotAvailableClick(adapter: MediaAdapter, v: View) {
            mContext?.let {
                if (isNotSynced) {
                    AlertOP.showResponseAlertOK(it, it.getString(R.string.app_name), it.getString(R.string.internet_error_msg))
                } else {
                    AlertOP.showResponseAlertOK(it, it.getString(R.string.app_name), it.getString(R.string.song_not_available_msg))
                }
            }

        }

        private fun onContentDetailsClick(adapter: MediaAdapter, holder: MediaViewHolder, v: View) {
            showContentDetails(adapterPosition)
        }

        private fun onDeleteDownloadClick(adapter: MediaAdapter, holder: MediaViewHolder, v: View) {
            deleteDownloadedSong(adapterPosition)
        }

        /**
         * A CheckBox toggles itself before its click listener runs, so for a user without a
         * verified number the check is undone after the login dialog is shown. Any exception from
         * the like path is swallowed.
         */
        private fun onLikeClick(adapter: MediaAdapter, holder: MediaViewHolder, v: View) {
            try {
                if (ProfileSharedPref.isMSISDNVerified()) {
                    adapter.updateLikeFollow(holder.adapterPosition, holder.ivLike, holder.likeProgress)
                } else {
                    AlertOP.showLoginDialog(adapter.mContext)
                    if (holder.ivLike.isChecked) {
                        holder.ivLike.isChecked = false
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Gates in order: free or downloaded plays at once; an unverified user gets the login
         * dialog; a subscriber plays; others play only with a free preview or after the
         * subscription dialog reports success. Example: a paid track with freeStreamDuration 30
         * for a verified, unsubscribed user plays straight away.
         */
        override fun onClick(v: View) {
            val position = adapterPosition
            if (position >= 0) {
                val item = getItem(position)
                if (item != null) {
                    // isDownloaded is checked only after getIsFree is false, so free items never
                    // read it here.
                    if (item.getIsFree() || item.isDownloaded!!) {
                        performOnClick(v, position, item)
                        return
                    }
                    if (ProfileSharedPref.isMSISDNVerified()) {
                        if (ProfileSharedPref.isSubscribed()) {
                            performOnClick(v, position, item)
                            return
                        } else {
                            if (item.freeStreamDuration > 0) {
                                performOnClick(v, position, item)
                            } else mContext?.let { it ->
                                AlertOP.showSubscriptionAlert(it, object : SubscriptionDialogListener {
                                    override fun onPositiveButtonPressed(successMsg: String, isSuccessMsg: Boolean) {
                                        if (isSuccessMsg) {
                                            performOnClick(v, position, item)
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

    /**
     * Nothing happens without a listener, and a click is also dropped when
     * GarnezoUtils.verifySkipCounts returns false for the item.
     */
    fun performOnClick(view: View?, position: Int, contentDataDto: ContentDataDto) {
        if (mItemClickListener != null) {
            if (GarnezoUtils.verifySkipCounts(dto = contentDataDto)) {
                mItemClickListener?.onItemClick(view, position)
            }
        }
    }

    /**
     * MusicPlayer.playOrPause toggles, so it is only called while audio is running, to pause it
     * before the video screen opens.
     */
    fun playVideoNow(dto: ContentDataDto) {
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.playOrPause()
        }
        addExoPayerFragment(dto)
    }

    private fun addExoPayerFragment(dto: ContentDataDto?) {
        if (dto != null) {
            // A VIDEO item is itself the video, so its contentId is used; an audio item uses its
            // linked videoId.
            val videoId = if (dto.contentType.equals("VIDEO", true)) dto.contentId else dto.videoId
            // The extras are read by position, so the order album id, false, video id must be kept
            // in step with VideoFragment.addExtras.
            val dataList = ArrayList<Any>()
            dataList.add(dto.albumId)
            dataList.add(false)
            dataList.add(videoId)
            // The context is cast to AppCompatActivity here, so video launch needs the adapter to
            // be built with an activity.
            FragmentUtil(mContext as AppCompatActivity)
                .gotoPlayerFragment(VideoFragment().addExtras(dataList))
        }

    }

    /**
     * Mirrors the row click gates but checks freeStreamVideoDuration instead of freeStreamDuration
     * and has no downloaded shortcut; items with videoId 0 or below do nothing.
     */
    private fun playVideoSong(position: Int) {
        val dto: ContentDataDto? = getItem(position)
        if (dto != null && dto.contentId != 0L) {
            if (dto.videoId > 0) {
                if (dto.getIsFree()) {
                    playVideoNow(dto)
                } else {
                    if (ProfileSharedPref.isMSISDNVerified()) {
                        if (ProfileSharedPref.isSubscribed()) {
                            playVideoNow(dto)
                        } else if (dto.freeStreamVideoDuration > 0) playVideoNow(dto) else
                            mContext?.let { context ->
                                AlertOP.showSubscriptionAlert(context, object : SubscriptionDialogListener {
                                    override fun onPositiveButtonPressed(s: String, isSuccessMsg: Boolean) {
                                        if (isSuccessMsg) {
                                            playVideoNow(dto)
                                        }
                                    }

                                    override fun onNegativeButtonPressed() {}
                                }, false, true)
                            }
                    } else {
                        AlertOP.showLoginDialog(mContext)
                    }
                }
            }
        }
    }

    private fun showContentDetails(pos: Int) {
        val dto: ContentDataDto? = getItem(pos)
        if (dto != null && dto.contentId != 0L) {
            // Writes onto the shared item object, so the playlist id stays on that item after the
            // sheet closes.
            dto.playlistId = playlistId
            mContext?.let { context ->
                AlertOP.showSongBottomSheet(context, dto, object : ICallBackListener<RemovePlayListContentResponse> {
                    override fun onSuccess(response: RemovePlayListContentResponse?) {
                        // A null response or code "00" counts as a completed removal from the
                        // playlist; remove notifies its own row, then the full refresh rebinds
                        // every row.
                        if (response == null || response.respCode == "00") {
                            remove(dto)
                            notifyDataSetChanged()
                        }
                    }

                    // The failure is shown as a snackbar only; the list is left unchanged.
                    override fun onFailure(dto: ErrorDto?) {
                        SnackBarUtil.showSnackbar(mContext!!, "Sorry, something went wrong.!", true)
                    }

                })
            }
        }
    }


    fun setOnItemClickListener(ml: OnItemClickListener?) {
        mItemClickListener = ml;
    }

    /**
     * Any position Utils.isNotIndexOutOfBound rejects, such as the footer row or -1, gives null
     * rather than an exception.
     */
    fun getItem(position: Int): ContentDataDto? {
        return if (Utils.isNotIndexOutOfBound(position, items)) {
            items[position]
        } else {
            null
        }
    }

    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)


    /**
     * Example: 10 items with the footer shown gives 11 rows, and position 10 is the progress row.
     */
    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size + (if (isLoadingAdded) 1 else 0)
    }

    override fun getItemViewType(`val`: Int): Int {
        // While the footer flag is set, one extra row after the last real item is reported as
        // LOADING and bound as a progress row. No separate placeholder item is added to items.
        return if (`val` == items.size && isLoadingAdded) {
            LOADING
        } else ITEM
    }

    /**
     * Counts the footer, so a list with no items but a visible footer is not empty.
     */
    val isEmpty: Boolean
        get() = itemCount == 0


    /*
     * Helpers
     * _________________________________________________________________________________________________
     */
    fun add(content: ContentDataDto) {
        // Notifies one insertion at the new last item index; with the footer showing, the footer
        // row moves down by one.
        items.add(content)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Null entries are skipped, and each item is notified separately rather than as one range.
     */
    fun addAll(items: List<ContentDataDto?>?) {
        if (items != null) {
            for (content in items) {
                if (content == null)
                    continue
                add(content)
            }
        }
    }

    /**
     * Same as addAll without null checks, one insertion notice per item.
     */
    fun addItems(audioSongs: ArrayList<ContentDataDto>) {
        for (o in audioSongs) {
            add(o)
        }
    }

    /**
     * Finds the item by equals and removes only the first match; an item not in the list is
     * ignored.
     */
    open fun remove(task: ContentDataDto) {
        val position: Int = items.indexOf(task)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Leaves isLoadingAdded as it was, so a visible footer stays after clearing.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Sets the flag and inserts the extra progress row after the last item.
     */
    fun addLoadingFooter() {
        // Calling it twice inserts the progress row only once.
        if (isLoadingAdded) {
            return
        }
        isLoadingAdded = true
        notifyItemInserted(items.size)
    }

    /**
     * The footer sits at items.size, so this must run before items are added or removed to notify
     * the right position.
     */
    fun removeLoadingFooter() {
        if (!isLoadingAdded) {
            return
        }
        isLoadingAdded = false
        notifyItemRemoved(items.size)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Gives the adapter's own backing list, not a copy, or null when there are no items; changes
     * through it bypass the notify calls.
     */
    val allItems: ArrayList<ContentDataDto>?
        get() = if (items != null && items.size > 0) {
            items
        } else null

    /**
     * Shows the spinner at once, sends like or unlike, and on reply rebinds the row at the item's
     * current position. The action comes from the saved liked list, not from the checkbox's
     * toggled state.
     */
    fun updateLikeFollow(element: Int, ivLike: CheckBox, likeProgress: ProgressBar) {
        var elementPosition = element
        val item: ContentDataDto? = getItem(elementPosition)
        // Tracks the liked item if the list shifts while the request is running
        var currentItem: ContentDataDto? = item

        if (item != null && item.contentId != 0L) {

            // The bind code reads this flag, so a rebind during the request keeps the spinner
            // instead of the checkbox.
            item.isLoading = true

            ivLike.visibility = View.GONE
            likeProgress.visibility = View.VISIBLE

            var action = "like"

            val likedFollowedLists = ProfileSharedPref.getUserLikedFollowedLists()
            // Example: if contentId 42 is already in the saved list the request unlikes it;
            // otherwise it likes it.
            if (likedFollowedLists != null && likedFollowedLists.dormeTorIds.contains(item.contentId)) {
                action = "unlike"
            }
            val contentId: Long = item.contentId
            val configData = ConfigSharedPref.getConfiguration()
            if (configData != null) {
                countryId = configData.countryId
                lang = configData.defaultLang
            }
            UpdateFollowAndLikeApi(mContext).updateFollowLikeStatus(
                action,
                countryId,
                contentId,
                lang,
                userId,
                "fulltrack",
                object : ICallBackListener<FollowLikeApiResponseDto> {

                    // Looks the item up again because rows may have been added or removed during
                    // the request. Example: a like sent from row 5 after row 2 was removed finds
                    // the item at 4 and rebinds 4; if the item is gone, indexOf gives -1, getItem
                    // gives null and the reply is dropped.
                    override fun onSuccess(response: FollowLikeApiResponseDto?) {

                        val position = items.indexOf(currentItem)
                        if (position != elementPosition) {
                            elementPosition = position
                            currentItem = getItem(position)
                        }

                        if (elementPosition < items.size) {
                            val content = currentItem ?: return
                            content.isLoading = false
                            // Code "00" is success; the returned lists replace the saved ones,
                            // which is what the next bind of every row reads for its checked
                            // state.
                            if (response!!.respCode == "00") {
                                ProfileSharedPref.saveUserLikedFollowedLists(response.respData)
                                if (action.equals("unlike", ignoreCase = true)) {

                                    //firebase
                                    mContext?.let {
                                        FirebaseFunnelEventUtils.unlikedContentEvent(
                                            it,
                                            currentItem?.albumTitle,
                                            currentItem?.contentTitle,
                                            currentItem?.artistTitle,
                                            "Audio"
                                        )
                                    }

                                    //clever tap
                                    mContext?.let {
                                        CleverTapEventUtils.unlikedContentEvent(
                                            it,
                                            currentItem?.albumTitle,
                                            currentItem?.contentTitle,
                                            currentItem?.artistTitle,
                                            "Audio"
                                        )
                                    }

                                    // Only a likes list drops the row on unlike;
                                    // MusicPlayer.notifyChange then lets the player pick up the
                                    // new like state.
                                    try {
                                        if (isFromLikes) {
                                            items.removeAt(position)
                                            notifyItemRemoved(position)
                                        }
                                        MusicPlayer.notifyChange()
                                    } catch (e: Exception) {
                                    }

                                } else {

                                    //firebase
                                    mContext?.let {
                                        FirebaseFunnelEventUtils.dormeTorEvent(
                                            it,
                                            currentItem?.albumTitle,
                                            currentItem?.contentTitle,
                                            currentItem?.artistTitle,
                                            "Audio"
                                        )
                                    }

                                    //clever tap
                                    mContext?.let {
                                        CleverTapEventUtils.dormeTorEvent(
                                            it,
                                            currentItem?.albumTitle,
                                            currentItem?.contentTitle,
                                            currentItem?.artistTitle,
                                            "Audio"
                                        )
                                    }
                                    MusicPlayer.notifyChange()
                                }
                                // Rebinding clears the spinner and sets the checkbox from the
                                // newly saved list.
                                notifyItemChanged(elementPosition)
                            } else {
                                // The saved list is unchanged here, so the rebind puts the
                                // checkbox back to its state before the tap, and the server's
                                // message is then shown.
                                notifyItemChanged(elementPosition)
                                mContext?.let { AlertOP.showResponseAlertOK(it, it.resources.getString(R.string.app_name), response.msg) }
                            }
                        }
                    }

                    // Clears the spinner on the tracked item and rebinds its last known row; only
                    // server codes 500 and 502 offer a retry, and other failures show nothing
                    // more.
                    override fun onFailure(e: ErrorDto?) {

                        currentItem?.isLoading = false

                        notifyItemChanged(elementPosition)
                        val isInternetDown = e != null && e.serverCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                        val isBadGateway = e != null && e.serverCode == HttpURLConnection.HTTP_BAD_GATEWAY
                        if (isInternetDown || isBadGateway) {
                            mContext?.let {
                                AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        // A retry starts a new request for the item at its
                                        // current position, then rebinds the rows so the spinner
                                        // shows only on that item's row.
                                        updateLikeFollow(items.indexOf(currentItem), ivLike, likeProgress)
                                        notifyDataSetChanged()
                                    }
                                })
                            }
                        }
                    }
                })
        }
    }


    /**
     * ITEM and LOADING are the two view types; IMAGE_WIDTH and IMAGE_HEIGHT are the thumbnail size
     * used when measurement gives zero.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        private const val IMAGE_WIDTH = 120
        private const val IMAGE_HEIGHT = 120
        val TAG: String = "MediaAdapter"
    }
}
