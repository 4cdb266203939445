/*
 * Shows search results as rows with a title, a description and a square thumbnail taken from the
 * item's mobileSquare field. The list is fixed at construction, and no method here replaces it. A
 * row tap goes from the view holder's onClick to the OnItemClickListener set on the adapter, with
 * the holder's adapter position. Callers can map that position back to a result through getItem.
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

class SearchAlbumsAdapter(private val context: Context, items: List<SearchDataItem>)
    : RecyclerView.Adapter<SearchAlbumsAdapter.SearchAlbumViewHolder>() {

    /**
     * The empty list is overwritten at once by the init block below, which runs right after this
     * initializer.
     */
    private var items: List<SearchDataItem> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null
    companion object {
        val TAG: String = SearchAlbumsAdapter::class.java.simpleName
    }

    init {
        this.items = items
    }

    /**
     * Throws IndexOutOfBoundsException for any i outside 0 until getItemCount().
     */
    fun getItem(i: Int): SearchDataItem {
        return items[i]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    override fun onBindViewHolder(holder: SearchAlbumViewHolder, i: Int) {
        val item = items[i]
        holder.tvTrackName.text = item.title
        holder.tvSingerName.text = item.description
        // A null thumbnail list skips the image load and shows the placeholder square instead.
        // Any exception here is printed and swallowed, and the title and
        // description set above remain.
        try {
            if (item.contentThumbnailList != null) {
                GlideApp.with(context)
                    .load(item.contentThumbnailList.mobileSquare)
                    .error(R.drawable.square)
                    .placeholder(R.drawable.square)
                    .into(holder.ivMediaThumb)
            } else {
                // Cancels any Glide load still pending on this recycled view, so an older request
                // cannot replace the placeholder later.
                GlideApp.with(context).clear(holder.ivMediaThumb)
                holder.ivMediaThumb.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAlbumViewHolder {
        // Inflated with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_top, parent, false)
        return SearchAlbumViewHolder(context, view)
    }

    inner class SearchAlbumViewHolder(
        private val context: Context,
        v: View
    ) : RecyclerView.ViewHolder(v), View.OnClickListener {
        /**
         * Holds the result's title, and tvSingerName holds its description, as set in
         * onBindViewHolder.
         */
        var tvTrackName: TextView = v.findViewById(R.id.tvPlaylistName)
        var tvSingerName: TextView = v.findViewById(R.id.tvDetail)
        var ivMediaThumb: SelectableRoundedImageView = v.findViewById(R.id.ivMediaThumb)

        init {
            v.setOnClickListener(this)
        }

        /**
         * adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
         * position. It is passed on unchanged, so a listener should check it before calling
         * getItem.
         */
        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(v, adapterPosition)
            }
        }
    }

    /**
     * Receives the clicked row view and that row's adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
