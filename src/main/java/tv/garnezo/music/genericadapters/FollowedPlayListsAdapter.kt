/*
 * Backs a RecyclerView of followed playlists: each ContentDataDto row shows its title, a song
 * count and a Glide-loaded image, and a click reports the row position to an OnItemClickListener.
 * Items live in one ArrayList that add, addAll, remove, clear and addItems change, each with its
 * own notify call. Paging uses the isLoadingAdded flag: addLoadingFooter and removeLoadingFooter
 * toggle it, and getItemViewType then draws the last real item with the progress layout instead of
 * adding a separate row.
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

class FollowedPlayListsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Single backing list; positions passed to getItem and to every notify call are indexes into
     * it.
     */
    private var items: ArrayList<ContentDataDto> = ArrayList()
    var isArtist = false
    private var isLoadingAdded = false
    /**
     * Clicks do nothing while this is null.
     */
    private var mItemClickListener: OnItemClickListener? = null

    init {
        items = ArrayList()
    }

    /**
     * Appends the whole list and redraws every row; a null list throws at the !! before anything
     * changes.
     */
    fun addItems(list: ArrayList<ContentDataDto>?) {
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Returns null rather than an empty list when there are no items, so callers must null-check.
     */
    fun getAllItems(): ArrayList<ContentDataDto>? {
        return if (items != null && items.size > 0) items else null
    }

    fun getItem(position: Int): ContentDataDto {
        return items[position]
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    // The last position is shown as the loading row while the footer is active
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Drops the footer flag first, then removes item 0 until none remain; three items give three
     * notifyItemRemoved(0) calls.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    /**
     * getItemViewType only returns ITEM or LOADING; any other type leaves viewHolder null and the
     * !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            viewHolder = getViewHolder(parent, inflater)
        } else if (viewType == LOADING) {
            val v2 = inflater.inflate(R.layout.item_progress, parent, false)
            viewHolder = LoadingVH(v2)
        } else {
            viewHolder = null
        }
        return viewHolder!!
    }

    private fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val v1 = inflater.inflate(R.layout.item_mymusic_detail, parent, false)
        return MediaViewHolder(v1)
    }


    /**
     * LOADING rows bind nothing, since item_progress supplies its own content; for ITEM rows a
     * totalContent of 12 shows as "12 Songs".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = items[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val mediaHolder = holder as MediaViewHolder
                if (result != null) {
                    mediaHolder.tvTrackName.text = result.title
                    mediaHolder.tvSingerName.text = result.totalContent.toString() + " Songs"
                    // The horizontal drawable shows while the image loads and stays there if
                    // loading fails.
                    GlideApp.with(context).load(result.playlistImage)
                        .error(R.drawable.horizontal)
                        .placeholder(R.drawable.horizontal).into(mediaHolder.ivMediaThumb)
                }
            }
            LOADING -> {


            }
        }
    }

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        var tvTrackName: TextView
        var tvSingerName: TextView
        var tvAlbumName: TextView
        var ivMediaThumb: SelectableRoundedImageView

        init {
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            tvAlbumName = v.findViewById(R.id.tvAlbumName)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            // The whole row takes the click, not only its image or text.
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the row is clicked while
                // it is being removed, so a listener must check it before calling getItem.
                mItemClickListener!!.onItemClick(v, adapterPosition)
            }
        }
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * Only sets the flag and sends no notify call, so the last row switches to the progress layout
     * the next time it is bound.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
    }

    /**
     * Clears the flag and redraws the last real item, whose row showed the progress (the footer
     * adds no item); throws if the list is empty.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = items.size - 1
        val item = getItem(position)
        if (item != null) {
            notifyItemChanged(position)
        }
    }

    /**
     * Notifies only the new last position, so RecyclerView animates one insertion instead of
     * redrawing all rows.
     */
    fun add(r: ContentDataDto) {
        items.add(r)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Sends one insertion notification per element, in list order.
     */
    fun addAll(moveResults: List<ContentDataDto>) {
        for (result in moveResults) {
            add(result)
        }
    }

    /**
     * indexOf matches by equals, so only the first equal item is removed; an item that is not in
     * the list is ignored.
     */
    fun remove(r: ContentDataDto) {
        val position = items.indexOf(r)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1

        val TAG: String = FollowedPlayListsAdapter::class.java.simpleName
    }
}
