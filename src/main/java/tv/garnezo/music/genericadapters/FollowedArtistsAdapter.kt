/*
 * Lists followed artists with title, song count and square thumbnail, and offers a loading state
 * for paging. The footer adds no entry: while isLoadingAdded is set, getItemViewType gives the
 * last artist's position the LOADING type. That row is then built from the progress layout and
 * bound to nothing. Artists enter one at a time through add, which notifies each insert, or in
 * bulk through addItems. clear removes them one by one, notifying each removal. Taps reach
 * OnItemClickListener from MediaViewHolder with the adapter position.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.models.ArtistDto
import tv.garnezo.music.utils.ui.GlideApp

class FollowedArtistsAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<ArtistDto>()

    /**
     * Set by addLoadingFooter without a notify, so the last row switches to the progress layout
     * only when it is next rebound.
     */
    private var isLoadingAdded = false
    private var mItemClickListener: OnItemClickListener? = null

    companion object {
        val TAG: String = FollowedArtistsAdapter::class.java.simpleName
        private const val ITEM = 0
        private const val LOADING = 1
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_followed_artist, parent, false)
        return MediaViewHolder(view)
    }

    fun add(r: ArtistDto) {
        items.add(r)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(moveResults: List<ArtistDto>) {
        for (dto in moveResults) {
            add(dto)
        }
    }

    fun addItems(list: ArrayList<ArtistDto>?) {
        // A null list throws here; the whole set is redrawn rather than only the appended range.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
    }

    fun clear() {
        isLoadingAdded = false
        // Always takes the first entry, so each pass removes index 0 and notifies that single
        // removal until the list is empty.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getAllItems(): ArrayList<ArtistDto>? {
        // Returns the live backing list, not a copy, and null instead of an empty list.
        return if (items.size > 0) items else null
    }

    fun getItem(position: Int): ArtistDto {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 artists and the footer on, position 9 is LOADING and positions 0 to 8 are ITEM.
        return if (position == items.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val r = items[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val mediaHolder: MediaViewHolder = holder as MediaViewHolder
                if (r != null) {
                    mediaHolder.tvTrackName.text = r.title
                    // Shows totalContent followed by the word Songs, e.g. 12 Songs.
                    mediaHolder.tvSingerName.text = "${r.totalContent} Songs"
                    if (r.artistThumbnailList != null && r.artistThumbnailList.square != null) {
                        GlideApp.with(context)
                            .load(r.artistThumbnailList.square)
                            .error(R.drawable.horizontal)
                            .placeholder(R.drawable.horizontal)
                            .into(mediaHolder.ivMediaThumb)
                    } else {
                        // Cancels any request Glide still holds for this recycled view, so an
                        // earlier artist's image cannot land after the placeholder is set.
                        GlideApp.with(context).clear(mediaHolder.ivMediaThumb)
                        mediaHolder.ivMediaThumb.setImageResource(R.drawable.horizontal)
                    }
                }
            }
            LOADING -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(v2)
            }
        }
        // Only ITEM and LOADING are mapped; any other view type leaves viewHolder null and this
        // throws.
        return viewHolder!!
    }

    fun remove(r: ArtistDto) {
        val position = items.indexOf(r)
        // indexOf matches by equals, so with duplicates only the first equal entry is removed; an
        // artist not in the list is ignored.
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The footer adds no entry (the last artist's row showed the progress), so that row is only
     * redrawn as its artist; on an empty list getItem(-1) throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = items.size - 1
        val item = getItem(position)
        if (item != null) {
            notifyItemChanged(position)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvTrackName: TextView
        var tvSingerName: TextView
        var ivMediaThumb: ImageView

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the row is no longer in
                // the adapter, e.g. during a removal.
                mItemClickListener!!.onItemClick(v, adapterPosition)
            }
        }

        init {
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            v.setOnClickListener(this)
        }
    }

    inner class LoadingVH(view: View?) : RecyclerView.ViewHolder(view!!)
}
