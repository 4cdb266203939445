/*
 * Lists a home section's playlists as rectangle cards, each with its title and square mobile
 * thumbnail. Each view holder registers itself as click listener once, when it is created, and
 * looks up the item by its current position when tapped. clear swaps in an empty list and
 * refreshAdapter redraws the existing one; both go through notifyDataSetChanged.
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
import tv.garnezo.music.models.PlayListsItem
import tv.garnezo.music.utils.ui.GlideApp

/**
 * Shows the playlists of a home section; a tap hands the playlist to the item click listener.
 */
class PlaylistAdapter(private val context: Context, private var items: List<PlayListsItem>) :
    GenericHomeAdapter<PlaylistAdapter.PlaylistViewHolder>() {

    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, serverResponsePosition: Int, playListsItem: PlayListsItem)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mItemClickListener = itemClickListener
    }

    /**
     * items is reassigned rather than emptied in place, so the list the caller passed in is not
     * modified.
     */
    override fun clear() {
        items = emptyList()
        notifyDataSetChanged()
    }

    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
        PlaylistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_rectangle, parent, false))

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val item = items[position]
        holder.tvPlaylistName.text = item.title
        GlideApp.with(context).load(item.playlistThumbnailList.mobileSquare)
            .placeholder(R.drawable.playlist_placeholder)
            .into(holder.ivTrending)
    }

    inner class PlaylistViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val tvPlaylistName: TextView = v.findViewById(R.id.tvPlaylistName)
        val ivTrending: ImageView = v.findViewById(R.id.ivTrending)

        init {
            // The listener is set once here rather than in onBindViewHolder, so it is not rebuilt
            // on each bind; the item is resolved at tap time instead.
            v.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val position = bindingAdapterPosition
            // NO_POSITION comes back when the tapped holder was removed or the data changed and
            // has not been laid out again. Such taps are dropped.
            if (position != RecyclerView.NO_POSITION) mItemClickListener?.onItemClick(view, position, items[position])
        }
    }
}
