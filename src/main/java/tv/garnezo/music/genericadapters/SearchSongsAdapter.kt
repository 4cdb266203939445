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

class SearchSongsAdapter(private val context: Context, items: List<SearchDataItem>) :
    RecyclerView.Adapter<SearchSongsAdapter.SearchSongsViewHolder>() {
    companion object {
        val TAG:String = SearchSongsAdapter::class.java.simpleName
    }

    /**
     * Replaced in init by the constructor's list, which is kept by reference.
     */
    private var items: List<SearchDataItem> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class SearchSongsViewHolder(private val context: Context, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        var tvTrackName: TextView = v.findViewById(R.id.tvPlaylistName)
        var tvSingerName: TextView = v.findViewById(R.id.tvDetail)
        var ivAudioThumb: SelectableRoundedImageView = v.findViewById(R.id.ivMediaThumb)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // Passes the position at tap time. A caller can turn it into data with getItem.
                mItemClickListener!!.onItemClick(v, this.adapterPosition)
            }
        }
    }

    init {
        this.items = items
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    /**
     * Gives the item at a position from the same list used for binding. The position must be
     * within 0 until itemCount.
     */
    fun getItem(position: Int): SearchDataItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSongsViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_search_top, parent, false)
        return SearchSongsViewHolder(context, v)
    }

    override fun onBindViewHolder(holder: SearchSongsViewHolder, position: Int) {
        val data: SearchDataItem = items[position]
        holder.tvTrackName.text = data.contentTitle
        // An empty artist is written as empty text, so a recycled row never keeps an earlier
        // artist line.
        holder.tvSingerName.text = if(data.artistTitle.isNullOrEmpty()) "" else data.artistTitle
        try {
            // When thumbnails are missing, any pending request is cleared and the placeholder is
            // shown so the holder does not keep an image from an earlier row.
            if(data.contentThumbnailList !=null ){
                // Loads the square thumbnail, and shows the square drawable while it loads or when
                // it fails.
                GlideApp.with(context).load(data.contentThumbnailList?.mobileSquare)
                    .error(R.drawable.square).placeholder(R.drawable.square)
                    .into(holder.ivAudioThumb)
            } else {
                GlideApp.with(context).clear(holder.ivAudioThumb)
                holder.ivAudioThumb.setImageResource(R.drawable.square)
            }

        } catch (e: Exception) {

            // Any exception from the image setup is printed. The title and artist texts set above
            // stay in place.
            e.printStackTrace()
        }
    }


}
