/*
 * Shows content collections as rows with a thumbnail, a title and a song count, and can show a
 * progress row at the end. The backing list holds only real items. The progress footer exists only
 * as the isLoadingAdded flag, which adds one to the item count and gives the last position the
 * LOADING type. addLoadingFooter and removeLoadingFooter toggle the flag and report an insert or a
 * removal at position items.size. add and addAll report one insert per item, while addItems
 * redraws the whole list. Clicks pass only the position to the listener.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import tv.garnezo.music.R
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.utils.ui.GlideApp

class MyMusicContentAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnItemClickListener? = null
    private var items: ArrayList<ContentDataDto> = ArrayList()
    private var isLoadingAdded: Boolean = false

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.item_mymusic_detail, parent, false)
        return MediaViewHolder(v)
    }

    fun add(r: ContentDataDto) {
        items.add(r)
        // The new item is last, at items.size - 1; while a footer is shown, the item takes the
        // footer's old position and the footer moves down one.
        notifyItemInserted(items.size - 1)
    }

    fun addAll(moveResults: List<ContentDataDto>) {
        for (result in moveResults) {
            add(result)
        }
    }

    fun addItems(list: ArrayList<ContentDataDto>?) {
        // Unlike add, this throws on a null list and redraws everything instead of reporting
        // single inserts.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Sets the flag and shows a placeholder progress row after the last real item.
     */
    fun addLoadingFooter() {
        // The check stops a second call from reporting another insert for a footer that is already
        // counted.
        if (!isLoadingAdded) {
            isLoadingAdded = true
            notifyItemInserted(items.size)
        }
    }

    fun clear() {
        // The footer must go first: while it is counted, itemCount stays at one after the last
        // item is gone, and getItem(0) would then throw on the empty list.
        removeLoadingFooter()
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getAllItems(): ArrayList<ContentDataDto>? {

        // An empty list is returned as null, so callers get null rather than an empty list.
        if (items != null && items.size > 0) {
            return items
        }

        return null
    }

    fun getItem(i: Int): ContentDataDto {
        return items[i]
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size + (if (isLoadingAdded) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is the extra row after the items while isLoadingAdded is true; with 5 items,
        // position 5 becomes LOADING.
        return if (position == items.size && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the type check; a LOADING row has no item at its position and gets null.
        val item = items.getOrNull(position)
        when (getItemViewType(position)) {
            ITEM -> {
                val mediaViewHolder = holder as MediaViewHolder
                if (item != null) {

                    mediaViewHolder.tvTrackName.text = item.title
                    // The second line shows the count, so a totalContent of 12 reads "12 Songs",
                    // and the album line is hidden.
                    mediaViewHolder.tvSingerName.text = item.totalContent.toString() + " Songs"
                    mediaViewHolder.tvAlbumName.visibility = View.GONE
                    val contentThumbnailList = item.contentThumbnailList
                    // Every branch uses the square drawable as placeholder and error image; when
                    // mobileSquare is missing, the drawable itself is loaded as the image.
                    if (contentThumbnailList != null) {
                        if (contentThumbnailList.mobileSquare != null)
                            GlideApp.with(context)
                                    .load(contentThumbnailList.mobileSquare)
                                    .error(R.drawable.square)
                                    .placeholder(R.drawable.square)
                                    .into(mediaViewHolder.ivMediaThumb)
                        else
                            GlideApp.with(context)
                                    .load(R.drawable.square)
                                    .error(R.drawable.square)
                                    .placeholder(R.drawable.square)
                                    .into(mediaViewHolder.ivMediaThumb)

                    } else {
                        GlideApp.with(context)
                                .load("")
                                .error(R.drawable.square)
                                .placeholder(R.drawable.square)
                                .into(mediaViewHolder.ivMediaThumb)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == ITEM) {
            vh = getViewHolder(parent, inflater)
        } else if (viewType == LOADING) {
            val v1 = inflater.inflate(R.layout.item_progress, parent, false)
            vh = LoadingVH(v1)
        }
        // getItemViewType returns only ITEM or LOADING, so one branch always sets vh; any other
        // type would throw here.
        return vh!!
    }

    fun remove(r: ContentDataDto) {
        val position = items.indexOf(r)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clears the flag and removes the placeholder progress row, if one is shown.
     */
    fun removeLoadingFooter() {
        // The flag is cleared before notifying, so itemCount already leaves out the footer when
        // its removal at items.size is reported.
        val wasAdded = isLoadingAdded
        isLoadingAdded = false
        val position = items.size

        if (wasAdded) {
            notifyItemRemoved(position)
        }
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mItemClickListener = itemClickListener
    }

    /**
     * Holds the progress row; onBindViewHolder binds nothing for the LOADING type.
     */
    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var tvTrackName: TextView
        var tvSingerName: TextView
        var tvAlbumName: TextView
        var ivMediaThumb: SelectableRoundedImageView

        init {
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            tvAlbumName = v.findViewById(R.id.tvAlbumName)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            v.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (mItemClickListener != null) {
                // Only the position is passed; the item itself is available through getItem.
                val position = adapterPosition
                mItemClickListener!!.onItemClick(view, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    companion object {

        private val ITEM = 0
        private val LOADING = 1
        val TAG = "MyMusicContentAdapter"
    }
}
