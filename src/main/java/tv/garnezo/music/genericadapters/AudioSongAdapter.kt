/*
 * Binds a list of PlayListDto entries into RecyclerView rows that show title, artist, thumbnail
 * and status badges, and puts taps behind login and subscription checks. Both constructors store
 * the context, items and layout, and register the adapter with the host activity when it is a
 * BaseActivity. onCreateViewHolder inflates mDefaultLayout. Each AudioViewHolder measures its
 * thumbnail once, and onBindViewHolder passes that size to Glide. A row tap runs
 * AudioViewHolder.onClick, which either shows a login or subscription alert or calls
 * performOnClick, and that hands the whole list to the registered listener.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zallalor.timber.MusicPlayer
import com.zallalor.timber.activities.BaseActivity
import com.zallalor.timber.utils.BlurTransformation
import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.PlayListDto
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.videoplayer.VideoFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.GarnezoUtils
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener

class AudioSongAdapter : GenericHomeAdapter<AudioSongAdapter.AudioViewHolder> {

    /**
     * Used only when non-null: it blurs the background image of RECTANGLE rows and is cleaned up
     * in clear().
     */
    private var mBlurTransformation: BlurTransformation? = null
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Layout inflated for every row. It stays -1 until a constructor runs, and both constructors
     * set it.
     */
    @LayoutRes
    private var mDefaultLayout = -1
    /**
     * The constructors assign the caller's list itself, so later changes the caller makes appear
     * after refreshAdapter().
     */
    private var playListsItems: List<PlayListDto> = ArrayList()
    /**
     * Passed to getImageUrlForViewAsType to pick a thumbnail, and compared with RECTANGLE to
     * decide whether to load the blurred background.
     */
    private var mViewAs: String = ""
    private var mContext: Context? = null
    private var isViewAll: Boolean = false

    /**
     * Receives the full list with the tapped position, not the single item.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, items: List<PlayListDto>)
    }

    inner class AudioViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvTrackName: TextView
        var tvSingerName: TextView
        var visualizer: View
        var ivAudioThumb: ImageView
        var ivAudioThumbBlurBg: ImageView?=null
        var ivVideoPlaceholder: ImageView
        var vNotAvailable: View
        var ivPremium: View
        /**
         * imageWidth and imageHeight are fixed when the holder is created, and every later bind
         * reuses them as the Glide override size.
         */
        val imageWidth: Int
        val imageHeight: Int

        /**
         * Prefers the blur background view when the layout has one. Its measured height is used,
         * or IMAGE_HEIGHT when that is 0, even if the thumbnail measured, say, 120. Without a blur
         * view, the thumbnail's height is used when it is non-zero.
         */
        private val imageViewMeasuredHeight: Int
            get() {
                var height = IMAGE_HEIGHT
                if (ivAudioThumbBlurBg != null) {
                    height = if (ivAudioThumbBlurBg!!.measuredHeight == 0)
                        IMAGE_HEIGHT
                    else
                        ivAudioThumbBlurBg!!.measuredHeight
                } else if (ivAudioThumb.measuredHeight != 0) {
                    height = ivAudioThumb.measuredHeight
                }
                return height
            }

        /**
         * Same choice as the height getter, for width: blur view first, then the thumbnail, with
         * IMAGE_WIDTH when the chosen view measured 0.
         */
        private val imageViewMeasuredWidth: Int
            get() {
                var width = IMAGE_WIDTH
                if (ivAudioThumbBlurBg != null) {
                    width = if (ivAudioThumbBlurBg!!.measuredWidth == 0)
                        IMAGE_WIDTH
                    else
                        ivAudioThumbBlurBg!!.measuredWidth
                } else if (ivAudioThumb.measuredWidth != 0) {
                    width = ivAudioThumb.measuredWidth
                }
                return width
            }


        init {
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            visualizer = v.findViewById(R.id.visualizer)
            ivAudioThumb = v.findViewById<View>(R.id.ivAudioThumb) as ImageView
            // Cast to a nullable type so layouts without this view leave it null, which is what
            // the size getters and the blur branch check.
            ivAudioThumbBlurBg = v.findViewById<View>(R.id.ivAudioThumbBlurBg) as ImageView?
            ivVideoPlaceholder = v.findViewById(R.id.ivVideoPlaceholder)
            vNotAvailable = v.findViewById(R.id.vNotAvailable)
            ivPremium = v.findViewById(R.id.ivPremium)

            // A measure spec of 0 means UNSPECIFIED, so views report their natural size. This must
            // run before the getters are read, or every measured size is 0 and the constants are
            // used.
            itemView.measure(0, 0)
            imageWidth = imageViewMeasuredWidth
            imageHeight = imageViewMeasuredHeight
            v.setOnClickListener(this)
        }


        /**
         * Order of checks: free or downloaded items play at once. Otherwise a verified, subscribed
         * user plays, and a verified user can also play when freeStreamDuration is above 0. Every
         * other verified user gets the subscription alert, and unverified users get the login
         * dialog.
         */
        override fun onClick(v: View) {
            try {
                // When the holder is detached this is -1, so getItem throws. The catch below then
                // swallows it and the tap does nothing.
                val position = adapterPosition
                val dto = getItem(position).playListData
                // Free or downloaded songs play without a login or subscription check
                if (dto.getIsFree() || dto.isDownloaded!!) {
                    performOnClick(v, position, dto)
                } else if (ProfileSharedPref.isMSISDNVerified()) {
                    if (ProfileSharedPref.isSubscribed()) {
                        performOnClick(v, position, dto)
                    } else if (dto.freeStreamDuration > 0) {
                        performOnClick(v, position, dto)
                    } else {
                        // With no context no dialog can be shown, so the tap is dropped.
                        if (mContext == null) return
                        // The positive callback replays the click only when success is true.
                        AlertOP.showSubscriptionAlert(
                            mContext!!,
                            object : SubscriptionDialogListener {
                                override fun onPositiveButtonPressed(
                                    successMsg: String,
                                    success: Boolean
                                ) {
                                    if (success) {
                                        if (dto != null) performOnClick(v, position, dto)
                                    }
                                }

                                override fun onNegativeButtonPressed() {

                                }
                            },
                            false,
                            true
                        )
                    }
                } else {
                    // mContext is passed as is, even when it is null.
                    AlertOP.showLoginDialog(mContext)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Layout follows isViewAll, and the view-as value is always SQUARE here.
     */
    constructor(
        mContext: Context?,
        items: MutableList<PlayListDto>,
        isViewAll: Boolean
    ) : super() {
        this.mContext = mContext
        this.playListsItems = items
        this.isViewAll = isViewAll
        if (isViewAll) {
            mDefaultLayout = R.layout.item_audio_view_all
        } else
            mDefaultLayout = R.layout.item_audio_square
        mViewAs = Constants.VIEWAS.SQUARE.value
        // Contexts that are not a BaseActivity are not registered.
        if (this.mContext is BaseActivity) {
            (this.mContext as BaseActivity).addMusicAdapter(this)
        }
    }


    /**
     * Here the caller chooses both the layout and the view-as value.
     */
    constructor(
        mContext: Context?,
        items: MutableList<PlayListDto>,
        isViewAll: Boolean,
        @LayoutRes mDefaultLayout: Int,
        viewAs: String
    ) : super() {
        this.mContext = mContext
        this.playListsItems = items
        this.isViewAll = isViewAll
        this.mDefaultLayout = mDefaultLayout
        this.mViewAs = viewAs
        if (mContext is BaseActivity) {
            mContext.addMusicAdapter(this)
        }
    }

    /**
     * Needs a registered listener and a passing GarnezoUtils.verifySkipCounts check. If either
     * fails, the tap has no effect.
     */
    private fun performOnClick(v: View, position: Int, dto: ContentDataDto) {
        if (mItemClickListener != null && GarnezoUtils.verifySkipCounts(dto = dto)) {
            mItemClickListener?.onItemClick(v, position, playListsItems)
        }
    }

    /**
     * Builds extras in the order albumId, false, playId. VIDEO content (case-insensitive) plays
     * its contentId and other content plays its videoId. For example, contentType "video" with
     * contentId 42 gives playId 42.
     */
    private fun playVideoNow(dto: ContentDataDto?) {
        if (dto != null) {
            val isVideo = dto.contentType.equals("VIDEO", ignoreCase = true)
            val videoId: Long = dto.videoId
            val playId = if (isVideo) dto.contentId else videoId
            val list = ArrayList<Any>()
            list.add(dto.albumId)
            list.add(false)
            list.add(playId)
            FragmentUtil(mContext as AppCompatActivity).gotoPlayerFragment(VideoFragment().addExtras(list))
        }
    }

    /**
     * Drops the items and the listener, so taps after this reach no one. It then redraws with zero
     * rows.
     */
    override fun clear() {
        playListsItems = emptyList()
        mItemClickListener = null
        if (mBlurTransformation != null) {
            mBlurTransformation!!.cleanUp()
        }
        notifyDataSetChanged()
    }

    /**
     * Throws for any position outside the list, -1 included.
     */
    fun getItem(position: Int): PlayListDto {
        return playListsItems[position]
    }

    override fun getItemCount(): Int {
        return playListsItems.size
    }

    /**
     * The premium badge and visualizer are worked out only at bind time, so a full redraw is what
     * brings them up to date.
     */
    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        this.mItemClickListener = mItemClickListener
    }

    /**
     * The whole bind runs inside one try. An exception stops it partway and leaves the row holding
     * whatever was set up to that point.
     */
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val dto = playListsItems[position]
        try {
            holder.tvTrackName.text = dto.playListData.contentTitle
            holder.tvSingerName.text = dto.playListData.artistTitle

            // The badge is hidden only for free items or for verified, subscribed users. Items
            // that can be played through freeStreamDuration still show it.
            if (dto.playListData.getIsFree() || (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed())) {
                holder.ivPremium.visibility = View.GONE
            } else {
                holder.ivPremium.visibility = View.VISIBLE
            }

            // Needs both the item's playing flag and MusicPlayer reporting playback, so a paused
            // current track hides the visualizer.
            if (dto.playListData.getIsPlaying() && MusicPlayer.isPlaying()) {
                holder.visualizer.visibility = View.VISIBLE
            } else
                holder.visualizer.visibility = View.GONE


            // A contentId of 0 marks the item as unavailable. The overlay is shown and a tap on it
            // brings up an OK alert titled with the app name.
            if (dto.playListData.contentId == 0L) {
                holder.vNotAvailable.visibility = View.VISIBLE
                holder.vNotAvailable.setOnClickListener {
                    mContext?.let {
                        AlertOP.showResponseAlertOK(
                            it,
                            it.getString(R.string.app_name),
                            "Yeh song filwaqt muyasar nhi."
                        )
                    }
                }
            } else
                holder.vNotAvailable.visibility = View.GONE

            // Video taps follow the same gating as onClick but check freeStreamVideoDuration and
            // have no downloaded shortcut. The listener captures this row's dto.
            if (dto.playListData.videoId > 0L) {
                holder.ivVideoPlaceholder.visibility = View.GONE
                holder.ivVideoPlaceholder.tag = dto.playListData.videoId
                holder.ivVideoPlaceholder.setOnClickListener {
                    val playListData: ContentDataDto = dto.playListData
                    if (playListData.getIsFree()) {
                        playVideoNow(playListData)
                    } else if (ProfileSharedPref.isMSISDNVerified()) {
                        if (ProfileSharedPref.isSubscribed()) {
                            playVideoNow(playListData)
                        } else if (playListData.freeStreamVideoDuration > 0) {
                            playVideoNow(playListData)
                        } else {
                            mContext?.let {
                                AlertOP.showSubscriptionAlert(
                                    it,
                                    object : SubscriptionDialogListener {
                                        override fun onPositiveButtonPressed(
                                            successMsg: String,
                                            success: Boolean
                                        ) {
                                            if (success) {
                                                if (playListData != null) playVideoNow(playListData)
                                            }
                                        }

                                        override fun onNegativeButtonPressed() {

                                        }
                                    },
                                    false,
                                    true
                                )
                            }
                        }
                    } else {
                        AlertOP.showLoginDialog(mContext)
                    }
                }

            } else {
                holder.ivVideoPlaceholder.visibility = View.GONE
            }
            // With no thumbnail list, the else branch shows the square drawable.
            if (dto.playListData.contentThumbnailList != null) {
                val imageUrl = getImageUrlForViewAsType(dto.playListData.contentThumbnailList!!, mViewAs)
                if (!TextUtils.isEmpty(imageUrl)) {

                    // Blur is loaded only when a transformation exists and the view-as value is
                    // RECTANGLE. A layout without the blur view makes the !! throw, which the
                    // catch absorbs.
                    if (mBlurTransformation != null && mViewAs == Constants.VIEWAS.RECTANGLE.value) {
                        val load = GlideApp.with(mContext!!).load(imageUrl)
                            .transform(mBlurTransformation!!)
                            .error(R.drawable.ic_square_placeholder)
                            .placeholder(R.drawable.ic_square_placeholder)
                            .override(BLUR_IMAGE_WIDTH, BLUR_IMAGE_HEIGHT)
                        load.into(holder.ivAudioThumbBlurBg!!)
                    }

                    // The main thumbnail loads at the holder's measured size.
                    GlideApp.with(mContext!!).load(imageUrl)
                        .error(R.drawable.ic_square_placeholder)
                        .placeholder(R.drawable.ic_square_placeholder)
                        .override(holder.imageWidth, holder.imageHeight)
                        .into(holder.ivAudioThumb)
                } else {
                    // An empty URL is still passed to Glide, so the square error or placeholder
                    // drawable ends up showing.
                    GlideApp.with(mContext!!).load(imageUrl)
                        .error(R.drawable.square)
                        .placeholder(R.drawable.square)
                        .override(holder.imageWidth, holder.imageHeight)
                        .into(holder.ivAudioThumb)
                }
            } else {
                // Clearing first cancels any pending load, so a recycled row cannot later receive
                // an earlier row's image over the fallback.
                GlideApp.with(mContext!!).clear(holder.ivAudioThumb)
                holder.ivAudioThumb.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inflating with the parent gives the correct layout params, and attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(
            LayoutInflater.from(mContext).inflate(mDefaultLayout, parent, false)
        )
    }

    companion object {

        val TAG: String = AudioSongAdapter::class.java.simpleName
    }

}
