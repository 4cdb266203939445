/*
 * Shows top search results in a RecyclerView list, with a progress row that can be appended after
 * them. Rows are added one at a time with an insert notice, or in bulk with a full-change notice.
 * The footer is a flag rather than a stored result, so getItemCount, getItemViewType and the
 * footer notices all place it at index items.size. Row taps go to an optional listener along with
 * the row position.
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
import tv.garnezo.music.models.search.SearchResponse
import tv.garnezo.music.utils.ui.GlideApp

/**
 * Adapter for top search results; a loading footer can be shown as an extra row after the
 * last real item, without storing a placeholder result.
 */
class TopSearchAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<SearchResponse.Top>()
    /**
     * While true, getItemCount counts one extra row whose index equals items.size; only
     * addLoadingFooter and removeLoadingFooter change it.
     */
    private var isLoadingAdded = false

    private var mItemClickListener: OnItemClickListener? = null

    init {
        items = ArrayList()
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.item_search_top, parent, false)
        return MediaViewHolder(v)
    }

    fun add(r: SearchResponse.Top) {
        items!!.add(r)
        // The insert notice uses the new last stored index; if the footer is shown, its index
        // moves one later.
        notifyItemInserted(items!!.size - 1)
    }

    fun addAll(moveResults: List<SearchResponse.Top>) {
        // Each result goes through add, so every row gets its own insert notice rather than one
        // range notice.
        for (result in moveResults) {
            add(result)
        }
    }

    fun addItems(list: ArrayList<SearchResponse.Top>?) {
        // The list argument must be non-null; the whole adapter is redrawn rather than notified
        // row by row.
        items!!.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            // The footer's index is items.size, so 3 stored results put it at index 3; a second
            // call while the footer is shown does nothing, so it is never doubled.
            notifyItemInserted(items!!.size)
        }
    }

    /**
     * The footer is removed first, then rows are removed one at a time from the front, each
     * with its own removal notice, until the list is empty.
     */
    fun clear() {
        // Dropping the footer first makes itemCount equal the stored size; with the flag still
        // set, the loop would keep running after the last result and getItem(0) would read an
        // empty list.
        removeLoadingFooter()
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * An empty list yields null rather than an empty list, so callers must treat null as no
     * results.
     */
    val allItems: ArrayList<SearchResponse.Top>?
        get() = if (items != null && items!!.size > 0) {
            items
        } else null

    fun getItem(i: Int): SearchResponse.Top {
        return items!![i]
    }

    override fun getItemCount(): Int {
        // Stored results plus one for the footer, e.g. 5 results with the footer shown gives 6.
        return if (items == null) 0 else items!!.size + if (isLoadingAdded) 1 else 0
    }

    /**
     * With the footer flag set, the extra row after the last real result reports LOADING and is
     * shown as a progress row.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == items!!.size && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    val isEmpty: Boolean
        get() = items!!.size == 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // getOrNull gives null at the footer index, so the footer reads no result; its LOADING
        // type has no branch below and binds nothing.
        val item: SearchResponse.Top? = items!!.getOrNull(i)
        when (getItemViewType(i)) {
            ITEM -> {
                val mediaViewHolder = holder as MediaViewHolder
                if (item != null) {
                    mediaViewHolder.tvTitle.text = item.title
                    mediaViewHolder.tvDetail.text = item.description
                    GlideApp.with(context).load(item.thumb).error(R.drawable.square)
                        .placeholder(R.drawable.square).into(mediaViewHolder.ivMediaThumb)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        // Only ITEM and LOADING create a holder; any other view type leaves null and the !! below
        // throws.
        when (i) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(v2)
            }
        }
        return viewHolder!!
    }

    fun remove(r: SearchResponse.Top) {
        // indexOf matches by equality, so only the first equal result is removed; a result not in
        // the list is ignored and no notice is sent.
        val position = items!!.indexOf(r)
        if (position > -1) {
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Removes the footer row shown after the last stored result; stored results are kept.
     */
    fun removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false
            notifyItemRemoved(items!!.size)
        }
    }

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        var tvTitle: TextView = v.findViewById(R.id.tvPlaylistName)
        var tvDetail: TextView = v.findViewById(R.id.tvDetail)
        var ivMediaThumb: ImageView = v.findViewById(R.id.ivMediaThumb)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                // Sends the holder's current position; with no listener set, the tap is dropped.
                mItemClickListener!!.onItemClick(v, position)
        }
    }

    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)



    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
