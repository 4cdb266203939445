/*
 * Shows search results in a RecyclerView, one row per SearchDataItem, with its title, its type as
 * detail text and a thumbnail loaded through GlideApp. onCreateViewHolder inflates
 * item_search_top, and each holder makes the whole row its own click target. onBindViewHolder then
 * fills that row for a position. Clicks go to a single optional OnItemClickListener, which is read
 * at click time, so it can be set before or after rows exist.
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
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.utils.ui.GlideApp

class SearchTopAdapter(private val context: Context, items: List<SearchDataItem>) :
    RecyclerView.Adapter<SearchTopAdapter.SearchTopViewHolder>() {

    /**
     * Holds the list passed to the constructor, and the adapter only ever reads from it.
     */
    private var items: List<SearchDataItem>
    private var itemClickListener: OnItemClickListener? = null

    fun getItem(position: Int): SearchDataItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        /**
         * position is the holder's adapter position at click time and can be
         * RecyclerView.NO_POSITION (-1).
         */
        fun onItemClick(view: View?, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    init {
        this.items = items
    }

    /**
     * A row whose thumb is null skips the image load and shows the square placeholder instead.
     */
    override fun onBindViewHolder(holder: SearchTopViewHolder, position: Int) {
        val item: SearchDataItem = items[position]
        holder.tvTitle.setText(item.title)
        holder.tvDetail.setText(item.type)
        try {
            if (item.thumb != null) {
                GlideApp.with(context)
                    .load(item.thumb)
                    .error(R.drawable.square)
                    .placeholder(R.drawable.square)
                    .into(holder.ivMediaThumb)
            } else {
                // A recycled holder may still have a load running from an earlier row, and
                // clearing it stops that image from replacing the placeholder.
                GlideApp.with(context).clear(holder.ivMediaThumb)
                holder.ivMediaThumb.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTopViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_top, parent, false)
        return SearchTopViewHolder(context, view)
    }

    inner class SearchTopViewHolder(private val context: Context, v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvTitle: TextView
        var tvDetail: TextView
        var ivMediaThumb: SelectableRoundedImageView

        override fun onClick(v: View) {
            // The listener field is read on each click, so a listener set after binding still
            // receives the click.
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(v, getAdapterPosition())
            }
        }

        init {
            tvTitle = v.findViewById(R.id.tvPlaylistName)
            tvDetail = v.findViewById(R.id.tvDetail)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            v.setOnClickListener(this)
        }
    }

    companion object {
        val TAG: String = SearchTopAdapter::class.java.simpleName
    }
}
