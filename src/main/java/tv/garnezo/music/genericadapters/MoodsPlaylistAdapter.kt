/*
 * Shows mood playlists as cards, each with a name and an image loaded through GlideApp at a fixed
 * target size. The adapter keeps the list passed in at construction and grows it with addItems.
 * clear drops both the list and the click listener. Each view holder measures its layout once when
 * it is created and keeps that image size for every later bind. Clicks go from the holder to the
 * outer listener with the position and the item at that position.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.MoodPlaylists
import tv.garnezo.music.utils.ui.GlideApp

class MoodsPlaylistAdapter(private val context: Context, items: MutableList<MoodPlaylists>, private val isViewAll: Boolean) : GenericHomeAdapter<MoodsPlaylistAdapter.PlaylistViewHolder>() {

    private var mItemClickListener: OnItemClickListener? = null
    @LayoutRes
    private var mDefaultLayout = -1
    private var playListsItems: MutableList<MoodPlaylists>? = ArrayList()
    private var mViewAs = ""

    /**
     * The init block runs before this body, so the layout and viewAs given here replace the
     * defaults chosen there.
     */
    constructor(context: Context, items: MutableList<MoodPlaylists>, isViewAll: Boolean, @LayoutRes defaultLayout: Int, viewAs: String) : this(context, items, isViewAll) {
        mViewAs = viewAs
        mDefaultLayout = defaultLayout
    }

    init {
        // Stable ids come from getItemId, which returns the position itself, so an item's id
        // changes when items are inserted ahead of it.
        setHasStableIds(true)
        playListsItems = items
        mViewAs = Constants.VIEWAS.RECTANGLE.getValue()
        mDefaultLayout = if (isViewAll)
            R.layout.item_playlist_view_all
        else
            R.layout.item_playlist_rectangle
    }

    fun addItems(list: List<MoodPlaylists>?) {
        // Appends to the list held since construction; it throws if either the argument or the
        // held list is null.
        playListsItems!!.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * After this the list is null, so getItem and addItems throw until the adapter is rebuilt with
     * new items, and getItemCount reports zero.
     */
    override fun clear() {
        playListsItems = null
        mItemClickListener = null
        notifyDataSetChanged()
    }

    fun getItem(i: Int): MoodPlaylists {
        return playListsItems!![i]
    }

    override fun getItemCount(): Int {
        return playListsItems?.size ?: 0
    }

    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        mItemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, i: Int) {
        val item = playListsItems!![i]
        // Any exception while setting the text or starting the image load is printed and
        // swallowed, so the bind still completes.
        try {
            holder.tvPlaylistName.text = item.playlistName
            GlideApp
                    .with(context)
                    .load(item.playlistImage)
                    .error(R.drawable.horizontal)
                    .placeholder(R.drawable.playlist_placeholder)
                    .override(holder.imageWidth, holder.imageHeight)
                    .into(holder.ivTrending)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlaylistViewHolder {
        // Every view type inflates the layout chosen at construction; the type i is not used.
        val view = LayoutInflater.from(context).inflate(mDefaultLayout, parent, false)
        return PlaylistViewHolder(context, view)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Every position is its own view type, so a holder is only recycled back into the same
     * position.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    inner class PlaylistViewHolder(private val context: Context, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var tvPlaylistName: TextView
        var ivTrending: ImageView
        val imageWidth: Int
        val imageHeight: Int

        init {
            tvPlaylistName = v.findViewById(R.id.tvPlaylistName)
            ivTrending = v.findViewById(R.id.ivTrending)
            // Measuring with zero specs lets the views report their preferred size before they are
            // attached; the two getters below read that size.
            itemView.measure(0, 0)
            imageWidth = getImageViewMeasuredWidth()
            imageHeight = getImageViewMeasuredHeight()
            v.setOnClickListener(this)
        }

        private fun getImageViewMeasuredHeight(): Int {
            return if (ivTrending.measuredHeight == 0)
                IMAGE_HEIGHT
            else
                ivTrending.measuredHeight
        }

        private fun getImageViewMeasuredWidth(): Int {
            return if (ivTrending.measuredWidth == 0)
                IMAGE_WIDTH
            else ivTrending.measuredWidth
        }

        override fun onClick(view: View) {
            if (mItemClickListener != null) {
                val position = adapterPosition
                // A holder whose row was removed or not yet laid out reports NO_POSITION, and the
                // click is then ignored instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return
                mItemClickListener!!.onItemClick(view, position, getItem(position))
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: MoodPlaylists?)
    }

    companion object {

        private val TAG = "MoodsPlaylistAdapter"
        private val IMAGE_WIDTH = 380
        private val IMAGE_HEIGHT = 200
    }
}
