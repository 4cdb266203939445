/*
 * Lists artist search results, each row showing the result's title and a round thumbnail loaded
 * from its mobileSquare field. The list comes from the constructor and stays the same for the
 * adapter's life. Taps on a row reach the OnItemClickListener set with setOnItemClickListener,
 * together with the holder's adapter position. getItem turns that position back into the
 * SearchDataItem.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import tv.garnezo.music.R
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.utils.ui.GlideApp

/**
 * Class [SearchArtistAdapter] used to populate Artist in Search Results
 */
class SearchArtistAdapter(private val context: Context, items: List<SearchDataItem>)
    : RecyclerView.Adapter<SearchArtistAdapter.SearchArtistViewHolder>() {

    /**
     * Replaced immediately by the init block below, so the empty list is never shown.
     */
    private var items: List<SearchDataItem> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null
    companion object {
        val TAG: String = SearchArtistAdapter::class.java.simpleName
    }

    init {
        this.items = items
    }

    /**
     * Valid only for 0 until getItemCount(); any other index throws IndexOutOfBoundsException.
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

    override fun onBindViewHolder(holder: SearchArtistViewHolder, i: Int) {
        val item = items[i]
        holder.tvArtistName.text = item.title
        // With no thumbnail list, the load is skipped and the row shows the square placeholder.
        // Exceptions are printed and ignored, so the name set above is kept.
        try {
            if (item.contentThumbnailList != null) {
                GlideApp.with(context)
                    .load(item.contentThumbnailList.mobileSquare)
                    .error(R.drawable.square)
                    .placeholder(R.drawable.square)
                    .into(holder.ivArtistThumb)
            } else {
                // Stops a pending Glide request left from an earlier bind of this recycled view,
                // so it cannot later overwrite the placeholder.
                GlideApp.with(context).clear(holder.ivArtistThumb)
                holder.ivArtistThumb.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchArtistViewHolder {
        // Uses the adapter's context; attachToRoot is false because RecyclerView adds the row to
        // the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_artist, parent, false)
        return SearchArtistViewHolder(context, view)
    }

    inner class SearchArtistViewHolder(
        private val context: Context,
        v: View
    ) : RecyclerView.ViewHolder(v), View.OnClickListener {
        /**
         * The artist's name is written here in onBindViewHolder.
         */
        var tvArtistName: TextView = v.findViewById(R.id.tvTrackName)
        var ivArtistThumb: CircleImageView = v.findViewById(R.id.ivMediaThumb)

        init {
            v.setOnClickListener(this)
        }

        /**
         * adapterPosition may be RecyclerView.NO_POSITION (-1) if the holder has no current
         * position, and it reaches the listener as is.
         */
        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(v, adapterPosition)
            }
        }
    }

    /**
     * Called with the tapped row view and its adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
