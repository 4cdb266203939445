/*
 * Feeds a RecyclerView with a list of playlists, each row showing a name, a song count and a
 * thumbnail, plus an optional progress row at the end. The items list and the isLoadingAdded flag
 * together define the rows. Positions 0 to items.size-1 are playlists, and position items.size is
 * the loading row only while the flag is set. Each mutator changes the list or the flag, then
 * sends the matching notify call so the RecyclerView stays in step. Taps on a playlist row go
 * through MediaViewHolder to the listener set with setOnItemClickListener, along with the row's
 * adapter position.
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
import tv.garnezo.music.models.playlist.PlayListDto
import tv.garnezo.music.utils.ui.GlideApp

class AddContentToPlaylistDialogAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG = "AddContentToPlaylistDialogAdapter"
    }
    /**
     * Backing list of playlist rows; its size is also the position the loading row takes when one
     * is shown.
     */
    private var items: ArrayList<PlayListDto> = ArrayList()
    /**
     * ITEM and LOADING are the two view type codes returned by getItemViewType and switched on
     * when holders are created and bound.
     */
    private val ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false
    private val mContext: Context

    private var mItemClickListener: OnItemClickListener? = null

    /**
     * Inflates the playlist row without attaching it, leaving attachment to the RecyclerView.
     */
    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val v1 = inflater.inflate(R.layout.item_playlist_simplified, parent, false)
        return MediaViewHolder(v1)
    }

    init {
        this.items = ArrayList()
        this.mContext = context
    }

    fun add(r: PlayListDto) {
        items.add(r)
        // The new item is last, so its position is the new size minus one; adding to a list of 3
        // notifies position 3.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Each item goes through add, which notifies its own insertion, and a full refresh follows at
     * the end.
     */
    fun addAll(moveResults: List<PlayListDto>) {
        for (result in moveResults) {
            add(result)
        }
        notifyDataSetChanged()
    }

    fun addItems(list: ArrayList<PlayListDto>?) {
        // A null list throws here through the non-null assertion.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * Sets the flag and adds one extra row after the playlists, reported as the LOADING type.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer sits right after the last playlist, so its position equals items.size; with 5
        // playlists it is inserted at 5.
        notifyItemInserted(items.size)
    }

    fun clear() {
        // The footer goes first so that itemCount counts only playlists; the first playlist is
        // then removed repeatedly until none is left, with each removal notified on its own.
        removeLoadingFooter()
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): PlayListDto {
        return items[position]
    }

    override fun getItemCount(): Int {
        // Playlists plus one for the footer, so 4 playlists with the footer give 5 rows.
        return items.size + if (isLoadingAdded) 1 else 0
    }

    // The last row is the loading footer while one is added
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size && isLoadingAdded) LOADING else ITEM
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position items.size belongs to the footer, which has no playlist, so result is null
        // there.
        val result = if (position < items.size) items[position] else null
        when (getItemViewType(position)) {
            ITEM -> {
                val mediaViewHolder = holder as MediaViewHolder
                if (result != null) {
                    mediaViewHolder.tvPlaylistName.text = result.name
                    mediaViewHolder.tvPlaylistDetail.text = result.contentCount.toString() + " Songs"
                    // Glide shows the square drawable while loading and when the thumbnail fails
                    // to load.
                    GlideApp.with(mContext).load(result.thumbnail).error(R.drawable.square).placeholder(R.drawable.square).into(mediaViewHolder.ivMediaThumb)
                }
            }

            LOADING -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than ITEM or LOADING leaves this null, and the assertion below then
        // throws.
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(v2)
            }
        }

        return viewHolder!!
    }


    fun remove(r: PlayListDto) {
        // indexOf matches by equals and finds the first match; an item not in the list gives -1,
        // and nothing changes.
        val position = items.indexOf(r)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Drops the loading row after the playlists, if one is added; the playlists stay.
     */
    fun removeLoadingFooter() {
        // The flag is read before it is cleared, so the removal is notified only when a footer was
        // shown; its position is items.size because it follows the last playlist.
        val wasAdded = isLoadingAdded
        isLoadingAdded = false

        val position = items.size

        if (wasAdded) {
            notifyItemRemoved(position)
        }
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }


    /**
     * Holds the three views of a playlist row, looked up once here, and forwards clicks on the
     * whole row.
     */
    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvPlaylistName: TextView
        var tvPlaylistDetail: TextView
        var ivMediaThumb: ImageView

        init {
            tvPlaylistName = v.findViewById(R.id.tvPlaylistName)
            tvPlaylistDetail = v.findViewById(R.id.tvPlaylistDetail)
            ivMediaThumb = v.findViewById(R.id.ivMediaThumb)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(v, adapterPosition)
            }
        }
    }

    /**
     * Holder for the progress row; it binds nothing, as the LOADING branch in onBindViewHolder is
     * empty.
     */
    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
