/*
 * Shows artists in a RecyclerView as circular rows, each with the artist title and the
 * mobileSquare image from the artist's thumbnail list, loaded through GlideApp. Rows come from
 * item_artist_circle, and each holder passes its clicks, with the adapter position, to an optional
 * OnItemClickListener. addItems appends to the list and redraws all rows, so the list can grow
 * after the adapter is created.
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
import tv.garnezo.music.models.ArtistDto
import tv.garnezo.music.utils.ui.GlideApp

class SimilarArtistAdapter(private val context: Context, items: ArrayList<ArtistDto>) :
    RecyclerView.Adapter<SimilarArtistAdapter.ArtistViewHolder>() {

    /**
     * init replaces this empty ArrayList with the constructor's list, so addItems appends to the
     * caller's own ArrayList.
     */
    private var items: ArrayList<ArtistDto> = ArrayList()
    private var itemClickListener: OnItemClickListener? = null

    /**
     * A null list throws at the !! before anything is added. notifyDataSetChanged rebinds every
     * row, not only the new ones.
     */
    fun addItems(list: ArrayList<ArtistDto>?) {
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ArtistDto {
        return items[position]
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        val artist: ArtistDto = items[position]
        try {
            holder.tvArtistName.setText(artist.title)
            // When the thumbnail list is null no load runs and the row shows the placeholder.
            if (artist.artistThumbnailList != null) {
                GlideApp.with(context)
                    .load(artist.artistThumbnailList.mobileSquare)
                    .error(R.drawable.square)
                    .placeholder(R.drawable.square)
                    .into(holder.ivArtistThumb)
            } else {
                // Clearing cancels any load still running for this recycled view from an earlier
                // artist, so that image cannot replace the placeholder later.
                GlideApp.with(context).clear(holder.ivArtistThumb)
                holder.ivArtistThumb.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_artist_circle, parent, false)
        return ArtistViewHolder(context, view)
    }

    inner class ArtistViewHolder(private val context: Context, v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvArtistName: TextView
        var ivArtistThumb: CircleImageView
        override fun onClick(v: View) {
            // position can be RecyclerView.NO_POSITION (-1) when the row is no longer tied to an
            // adapter position.
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(v, getAdapterPosition())
            }
        }

        init {
            tvArtistName = v.findViewById(R.id.tvArtistName)
            ivArtistThumb = v.findViewById(R.id.ivArtistThumb)
            v.setOnClickListener(this)
        }
    }
}
