/*
 * Shows playlists as album cards in a RecyclerView, each with a title, a line of track and fan
 * counts, and a thumbnail loaded through Glide. The list is passed to the constructor and grows
 * through addItems. The row layout and the view-as mode are fixed for each adapter, either chosen
 * from isViewAll or passed in directly. Each AlbumViewHolder measures its inflated row once to
 * find the image size to request. onBindViewHolder uses that size with the thumbnail URL chosen
 * for the view-as mode. clear() drops the list and the listener, after which getItemCount reports
 * zero, and clicks reach the listener with the position and the playlist at it.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.zallalor.timber.utils.BlurTransformation

import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentResponseDto
import tv.garnezo.music.models.PlayListDto
import tv.garnezo.music.utils.ui.GlideApp

class AlbumAdapter : GenericHomeAdapter<AlbumAdapter.AlbumViewHolder> {

    private val items = ArrayList<ContentResponseDto>()

    /**
     * Rows shown by the adapter; clear() sets it to null, which getItemCount reads as zero rows.
     */
    private var playListsItems: MutableList<PlayListDto>? = ArrayList()

    private var mContext: Context? = null
    @LayoutRes
    private var mDefaultLayout: Int = -1
    /**
     * View-as mode compared against Constants.VIEWAS values; it picks the thumbnail URL and
     * decides whether a blurred background is drawn.
     */
    private var mViewAs: String = ""

    private var mBlurTransformation: BlurTransformation? = null
    private var mItemClickListener: OnItemClickListener? = null

    private var isViewAll = false


    /**
     * Chooses the view-all layout or the small square layout from isViewAll, and always uses the
     * small square view-as mode.
     */
    constructor(context: Context, items: MutableList<PlayListDto>, isViewAll: Boolean) {
        setHasStableIds(true)
        this.mContext = context
        this.playListsItems = items
        this.isViewAll = isViewAll
        mDefaultLayout = if (isViewAll) R.layout.item_album_view_all else R.layout.item_album_small_square
        mViewAs = Constants.VIEWAS.SMALL_SQUARE.value
    }

    /**
     * Takes the layout and view-as mode from the caller, so the layout must contain the view ids
     * AlbumViewHolder looks up.
     */
    constructor(context: Context, items: MutableList<PlayListDto>, isViewAll: Boolean, @LayoutRes mDefaultLayout: Int,
                viewAs: String) {
        setHasStableIds(true)
        this.mContext = context
        this.playListsItems = items
        this.isViewAll = isViewAll
        this.mDefaultLayout = mDefaultLayout
        this.mViewAs = viewAs
    }
    fun addItems(list: List<PlayListDto>?) {
        // A null list throws here through the non-null assertion.
        playListsItems!!.addAll(list!!)
        notifyDataSetChanged()

    }

    override fun clear() {
        // Dropping the list rather than emptying it makes getItemCount return 0 through its null
        // check.
        playListsItems = null
        mItemClickListener = null
        if (mBlurTransformation != null) {
            mBlurTransformation!!.cleanUp()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playListsItems?.size ?: 0
    }

    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun getItem(i: Int): PlayListDto {
        return playListsItems!![i]
    }

    override fun getItemId(i: Int): Long {
        // The id is the position itself, so row 3 always has id 3 whichever playlist sits there.
        return i.toLong()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, i: Int) {
        val item = playListsItems!![i]

        // Any exception while binding is caught and printed, leaving the row filled only as far as
        // binding got.
        try {
            holder.tvAlbumName2.text = item.playListData.title
            // Joins total content, the tracks string, a dash, total followers and the fans string,
            // so counts 12 and 340 give 12, the tracks word, a dash, then 340 and the fans word.
            holder.tvAlbumInfo.text = item.playListData.totalContent.toString() + " " +
                    mContext!!.resources.getString(R.string.tracks) + " - " +
                    item.playListData.totalFollowers.toString() + " " + mContext!!.resources.getString(R.string.fans)
            // With no thumbnail list, no image is requested, and the row keeps whatever its image
            // views already show.
            if (item.playListData.contentThumbnailList != null) {
                // The URL is picked from the thumbnail list according to the view-as mode.
                val mContentImage = getImageUrlForViewAsType(item.playListData.contentThumbnailList, mViewAs)
                // The blurred background is drawn only in RECTANGLE mode and only when a
                // BlurTransformation is present; it loads the same image at the blur size into the
                // background view, which the layout must then contain.
                if (mBlurTransformation != null && mViewAs == Constants.VIEWAS.RECTANGLE.value) {
                    GlideApp.with(mContext!!)
                            .load(mContentImage)
                            .transform(mBlurTransformation!!)
                            .error(R.drawable.ic_square_placeholder)
                            .placeholder(R.drawable.ic_square_placeholder)
                            .override(BLUR_IMAGE_WIDTH, BLUR_IMAGE_HEIGHT)
                            .into(holder.ivAlbumThumbBlurBg!!)
                }

                // The main image is requested at the size measured when the holder was created.
                GlideApp.with(mContext!!)
                        .load(mContentImage)
                        .error(R.drawable.ic_square_placeholder)
                        .placeholder(R.drawable.ic_square_placeholder)
                        .override(holder.imageWidth, holder.imageHeight)
                        .into(holder.ivAlbumThumb)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        // Every view type gets the same layout, so viewType is not read here.
        val v = LayoutInflater.from(mContext).inflate(mDefaultLayout, parent, false)

        return AlbumViewHolder(v)
    }


    /**
     * Looks up the row's views, including the optional blurred background, and fixes the image
     * size once when the holder is created.
     */
    inner class AlbumViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvAlbumInfo: TextView
        var tvAlbumName2: TextView
        var tvAlbumDesc: TextView
        var ivAlbumThumb: ImageView
        /**
         * Null when the layout has no view with that id; the size getters check for this.
         */
        var ivAlbumThumbBlurBg: ImageView? = null
        var imageWidth: Int = 0
        var imageHeight: Int = 0

        init {
            tvAlbumInfo = v.findViewById(R.id.tvAlbumInfo)
            tvAlbumName2 = v.findViewById(R.id.tvAlbumName2)
            tvAlbumDesc = v.findViewById(R.id.tvAlbumDesc)
            ivAlbumThumb = v.findViewById(R.id.ivAlbumthumb)
            ivAlbumThumbBlurBg = v.findViewById(R.id.ivAlbumThumbBlurBg)
            // Measuring with UNSPECIFIED lets the row report its natural size before layout, so
            // the image size is known by the first bind.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            imageWidth = imageViewMeasuredWidth
            imageHeight = imageViewMeasuredHeight
            v.setOnClickListener(this)
        }

        /**
         * Prefers the blurred background view's width when that view exists; a measured width of 0
         * falls back to IMAGE_WIDTH.
         */
        private val imageViewMeasuredWidth: Int
            get() = if (ivAlbumThumbBlurBg != null)
                if (ivAlbumThumbBlurBg!!.measuredWidth == 0) IMAGE_WIDTH else ivAlbumThumbBlurBg!!.measuredWidth
            else
                if (ivAlbumThumb.measuredWidth == 0) IMAGE_WIDTH else ivAlbumThumb.measuredWidth

        /**
         * Same choice for height: the background view when present, and IMAGE_HEIGHT when the
         * measured height is 0.
         */
        private val imageViewMeasuredHeight: Int
            get() = if (ivAlbumThumbBlurBg != null)
                if (ivAlbumThumbBlurBg!!.measuredHeight == 0) IMAGE_HEIGHT else ivAlbumThumbBlurBg!!.measuredHeight
            else
                if (ivAlbumThumb.measuredHeight == 0) IMAGE_HEIGHT else ivAlbumThumb.measuredHeight

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // A NO_POSITION value (-1) is ignored, since getItem would throw on it.
                var position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                mItemClickListener!!.onItemClick(v, position, getItem(position))
            }
        }

    }

    /**
     * Receives the clicked row view, its position and the playlist at that position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: PlayListDto)
    }

    companion object {

        val TAG = "AlbumAdapter"
    }
}
