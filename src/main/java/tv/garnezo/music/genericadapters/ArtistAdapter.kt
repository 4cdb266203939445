/*
 * RecyclerView adapter that shows playlist rows followed by content rows, the latter wrapped as
 * PlayListDto, using one layout chosen at construction and loading thumbnails with Glide. The
 * constructors fix the layout, the view-as key and whether rows are detailed. Each view holder
 * measures its item view once to fix the image size that Glide loads at. Binding and clicks both
 * read rows through getItem, so a click listener receives the same PlayListDto that was drawn.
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

class ArtistAdapter : GenericHomeAdapter<ArtistAdapter.ArtistViewHolder> {
    private var mContext: Context
    private var playListsItems: MutableList<PlayListDto> = ArrayList()
    private var items: ArrayList<ContentResponseDto> = arrayListOf()
    private var mItemClickListener: OnItemClickListener? = null
    private var mBlurTransformation: BlurTransformation? = null
    /**
     * When true, holders look up tvTotalContent and binding writes the song count; the
     * three-argument constructor also picks the detailed layout from it.
     */
    private var isDetailed = false
    /**
     * Passed to getImageUrlForViewAsType to pick a thumbnail; the RECTANGLE value also enables the
     * blurred background load.
     */
    private var mViewAs: String = ""

    @LayoutRes
    private var mDefaultLayout: Int = -1

    /**
     * The given list is stored by reference, so a later addItems also appends to the caller's
     * list.
     */
    constructor(
        context: Context, items: MutableList<PlayListDto>,
        isDetailed: Boolean,
        @LayoutRes defaultLayout: Int,
        viewAs: String
    ) {
        setHasStableIds(true)
        mContext = context
        playListsItems = items
        this.isDetailed = isDetailed
        mDefaultLayout = defaultLayout
        mViewAs = viewAs
    }

    /**
     * Content-only rows use the circle layout but SMALL_SQUARE thumbnails.
     */
    constructor(context: Context, items: ArrayList<ContentResponseDto>) : super() {
        setHasStableIds(true)
        mContext = context
        this.items = items
        mDefaultLayout = R.layout.item_artist_circle
        mViewAs = Constants.VIEWAS.SMALL_SQUARE.value
    }

    constructor(
        context: Context, items: MutableList<PlayListDto>,
        isDetailed: Boolean
    ) : super() {
        setHasStableIds(true)
        mContext = context
        playListsItems = items
        this.isDetailed = isDetailed
        mDefaultLayout = if (isDetailed) R.layout.item_detailed_artist else R.layout.item_artist_circle
        mViewAs = Constants.VIEWAS.CIRCLE.value
    }

    fun addItems(list: ArrayList<ContentResponseDto>?) {
        // A null list throws NullPointerException here, and nothing is added or refreshed.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addItems(list: List<PlayListDto>?) {
        playListsItems.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so an id follows the slot and not the row's data.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for that same
        // position; onCreateViewHolder ignores the type.
        return i
    }

    override fun clear() {
        // This swaps in new lists instead of emptying the old ones, so the list passed to the
        // constructor is left unchanged.
        playListsItems = arrayListOf()
        items = arrayListOf()
        mItemClickListener = null
        // Releases the blur transformation's resources if one is set.
        if (mBlurTransformation != null) mBlurTransformation!!.cleanUp()
        notifyDataSetChanged()
    }

    /**
     * The playlist rows come first, then the content rows, each wrapped as a PlayListDto.
     */
    fun getItem(i: Int): PlayListDto {
        // With 3 playlist rows and 2 content rows, i = 4 reads items[1].
        return if (i < playListsItems.size) playListsItems[i] else PlayListDto(items[i - playListsItems.size].respData)
    }

    /**
     * The count covers both lists, and bind reads each row through getItem.
     */
    override fun getItemCount(): Int {
        return playListsItems.size + items.size
    }

    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        this.mItemClickListener = mItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ArtistViewHolder {
        val view = LayoutInflater.from(mContext).inflate(mDefaultLayout, parent, false)
        return ArtistViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, i: Int) {
        val data = getItem(i)
        // Any exception while binding is only printed, so the row may stay partly bound.
        try {
            holder.tvArtistName.text = data.playListData.title
            // When there is no thumbnail list, the title is still set and the placeholder image is
            // shown, but the song count is left as it was.
            if (data.playListData.contentThumbnailList != null) {
                val imageUrl = getImageUrlForViewAsType(data.playListData.contentThumbnailList, mViewAs)
                if (mBlurTransformation != null) {
                    if (mViewAs == Constants.VIEWAS.RECTANGLE.value) {
                        GlideApp.with(mContext).load(imageUrl)
                            .transform(mBlurTransformation!!)
                            .error(R.drawable.ic_square_placeholder)
                            .placeholder(R.drawable.ic_square_placeholder)
                            .override(BLUR_IMAGE_WIDTH, BLUR_IMAGE_HEIGHT)
                            .into(holder.ivArtistThumbBlurBg!!)
                    }
                }
                GlideApp.with(mContext).load(imageUrl)
                    .error(R.drawable.ic_square_placeholder)
                    .placeholder(R.drawable.ic_square_placeholder)
                    .override(holder.imageWidth, holder.imageHeight)
                    .into(holder.ivArtistThumb)
                // The count is written only on the thumbnail branch.
                if (isDetailed) {
                    val songCount = String.format("Songs %s", data.playListData.totalContent.toString())
                    holder.tvTotalContent!!.text = songCount
                }
            } else {
                // Cancels any pending Glide load into this view so a finished old request cannot
                // replace the placeholder.
                GlideApp.with(mContext).clear(holder.ivArtistThumb)
                holder.ivArtistThumb.setImageResource(R.drawable.ic_square_placeholder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    inner class ArtistViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvArtistName: TextView
        var ivArtistThumb: ImageView
        /**
         * Null when the inflated layout has no view with this id.
         */
        var ivArtistThumbBlurBg: ImageView? = null
        var tvTotalContent: TextView? = null

        /**
         * Fixed once when the holder is created; binding passes these to Glide as the decode size.
         */
        val imageWidth: Int
        val imageHeight: Int

        /*** Measured height of the blurred background, or of the thumbnail when there is none.
         * Falls back to IMAGE_HEIGHT when that height is 0. */
        private val imageViewMeasuredHeight: Int
            private get() {
                // The blurred background, when present, decides the size.
                val layoutParams = if (ivArtistThumbBlurBg != null) ivArtistThumbBlurBg!!.measuredHeight else ivArtistThumb.measuredHeight
                var result: Int = GenericHomeAdapter.Companion.IMAGE_HEIGHT
                if (layoutParams != 0) {
                    result = layoutParams
                }
                return result
            }

        /*** Measured width of the blurred background, or of the thumbnail when there is none.
         * Falls back to IMAGE_WIDTH when that width is 0. */
        private val imageViewMeasuredWidth: Int
            private get() {
                val layoutParams = if (ivArtistThumbBlurBg != null) ivArtistThumbBlurBg!!.measuredWidth else ivArtistThumb.measuredWidth
                var result: Int = GenericHomeAdapter.Companion.IMAGE_WIDTH
                if (layoutParams != 0) {
                    result = layoutParams
                }
                return result
            }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // NO_POSITION means the holder is no longer tied to a row, so the click is
                // dropped.
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return
                mItemClickListener!!.onItemClick(v, adapterPosition, getItem(adapterPosition))
            }
        }

        init {
            tvArtistName = v.findViewById(R.id.tvArtistName)
            ivArtistThumb = v.findViewById(R.id.ivArtistThumb)
            ivArtistThumbBlurBg = v.findViewById(R.id.ivArtistThumbBlurBg)
            if (isDetailed) tvTotalContent = v.findViewById(R.id.tvTotalContent)
            // UNSPECIFIED lets the item report its natural size before any layout pass; a zero
            // result makes the getters fall back to the defaults.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            imageWidth = imageViewMeasuredWidth
            imageHeight = imageViewMeasuredHeight
            // The whole item view forwards clicks to onClick.
            v.setOnClickListener(this)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, dto: PlayListDto)
    }

    companion object {
        val TAG: String = ArtistAdapter::class.java.simpleName
    }
}
