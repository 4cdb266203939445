/*
 * Shows a user's playlists in a RecyclerView, binding each entry's name, song count and thumbnail
 * into a row and passing row and "more" clicks to an optional listener. Entries live in one list
 * that the add and remove methods change, each sending the matching RecyclerView notification. The
 * loading footer is only a flag: while it is set, the last entry's row is created as a progress
 * row instead of a playlist row. Thumbnails load through GlideApp using the context passed to the
 * constructor.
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

class UserPlaylistAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    private var items: ArrayList<PlayListDto> = arrayListOf()
    private var mItemClickListener: OnItemClickListener? = null
    private var isLoadingAdded = false
    private val mContext: Context

    init {
        mContext = context
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataModel = items[position]

        when (getItemViewType(position)) {
            ITEM -> {
                val mediaViewHolder = holder as MediaViewHolder
                dataModel?.let {
                    mediaViewHolder.tvPlaylistName.text = it.name
                    // For example, a contentCount of 12 shows as "12 Songs".
                    mediaViewHolder.tvPlaylistDetail.text = "${it.contentCount} Songs"
                    // Both views carry the bound entry as their tag, so code holding only the
                    // clicked view can read its playlist.
                    mediaViewHolder.rootView.tag = it
                    mediaViewHolder.ivMore.tag = it

                    // The square drawable shows while the image loads and stays if loading fails.
                    GlideApp
                        .with(mContext)
                        .load(it.thumbnail)
                        .error(R.drawable.square)
                        .placeholder(R.drawable.square)
                        .into(mediaViewHolder.ivMediaThumb)
                }
            }

            LOADING -> {
                //Do nothing
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)

            LOADING -> {
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(view)
            }

            else -> viewHolder = null
        }
        // A viewType other than ITEM or LOADING leaves viewHolder null, and the !! then throws
        // NullPointerException.
        return viewHolder!!
    }

    private fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {

        val view = inflater.inflate(R.layout.item_user_playlist, parent, false)
        return MediaViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // With three entries and the flag set, position 2 gets LOADING, so the footer takes over
        // the last entry's row rather than adding a row.
        return if (position == (items.size - 1) && isLoadingAdded) LOADING else ITEM
    }

    fun add(r: PlayListDto) {
        items.add(r)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(moveResults: List<PlayListDto>) {
        for (result in moveResults) {
            add(result)
        }
        // Each add has already sent an insert notification, and this full refresh rebinds every
        // row as well.
        notifyDataSetChanged()
    }

    fun addItems(list: java.util.ArrayList<PlayListDto>?) {
        // A null list throws NullPointerException here, before anything is added.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
        // No notification is sent, so the last row turns into the progress row only when
        // RecyclerView next asks for its view type.
        isLoadingAdded = true
    }

    fun clear() {
        isLoadingAdded = false
        // Entries are removed from the front one at a time, and each removal sends its own
        // notifyItemRemoved.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): PlayListDto {
        return items[position]
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun remove(r: PlayListDto) {
        // indexOf finds the first entry equal to r, so an entry that is not in the list changes
        // nothing.
        val position = items.indexOf(r)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun removeAll() {
        // Unlike clear, this leaves the loading flag as it was.
        items.clear()
        notifyDataSetChanged()
    }
    /**
     * This clears the flag and redraws the last entry, whose row showed the progress (the footer
     * adds no entry). On an empty list, getItem throws IndexOutOfBoundsException.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        val position = items.size - 1
        val item = getItem(position)

        if (item != null) {
            notifyItemChanged(position)
        }
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this@UserPlaylistAdapter.mItemClickListener = mItemClickListener
    }

    /**
     * Each callback receives the clicked view and its row position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)

        fun onMoreClick(view: View?, position: Int)
    }

    /**
     * Binds nothing; it only holds the inflated progress layout.
     */
    inner class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class MediaViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView),
        View.OnClickListener {

        var tvPlaylistName: TextView = rootView.findViewById(R.id.tvPlaylistName)
        var tvPlaylistDetail: TextView = rootView.findViewById(R.id.tvPlaylistDetail)
        var ivMore: ImageView = rootView.findViewById(R.id.ivMore)
        var ivMediaThumb: ImageView = rootView.findViewById(R.id.ivMediaThumb)

        init {
            rootView.setOnClickListener(this)
            // The "more" button reports adapterPosition, while a click on the whole row reports
            // position through onClick.
            ivMore.setOnClickListener { view ->
                if (mItemClickListener != null) {
                    mItemClickListener!!.onMoreClick(view, adapterPosition)
                }
            }
        }

        override fun onClick(view: View) {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(view, position)
            }
        }
    }
}
