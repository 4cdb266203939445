/*
 * Lists content items with a title, an artist and a square thumbnail in a RecyclerView, and passes
 * row taps to an optional listener. The list given to the constructor is kept by reference, so
 * addAll and clear also change the caller's list, and each change is followed by a full redraw
 * notice. Binding loads the thumbnail through Glide; with no thumbnail list, it clears any pending
 * load and sets the placeholder.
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
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.utils.ui.GlideApp

class TrendingContentAdapter(
    private val context: Context,
    items: ArrayList<ContentDataDto>
) :
    RecyclerView.Adapter<TrendingContentAdapter.TrendingViewHolder>() {
    private var items = ArrayList<ContentDataDto>()
    private var mItemClickListener: OnItemClickListener? = null

    init {
        this.items = ArrayList()
        // Replaces the empty list from the line above with the caller's list itself, not a copy.
        this.items = items
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun addAll(items: ArrayList<ContentDataDto>) {
        // The parameter shadows the field, so this.items is needed to append to the held list
        // rather than to the argument.
        this.items!!.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * A change notice is sent, so the view drops the old rows at once.
     */
    fun clear(){
        items!!.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (null == items) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: TrendingViewHolder, i: Int) {
        val dto = items!![i]
        holder.tvTrackName!!.text = dto.contentTitle
        holder.tvSingerName!!.text = dto.artistTitle
        // Any exception from image loading is printed and swallowed; the title and artist are
        // already set by then.
        try {
            // A missing thumbnail list skips image loading and shows the placeholder image.
            if (dto.contentThumbnailList != null) {
                GlideApp.with(context)
                    .load(dto.contentThumbnailList.mobileSquare)
                    .error(R.drawable.square).placeholder(R.drawable.square).into(
                        holder.ivAudioThumb!!
                    )
            } else {
                // Clearing cancels any request left from the row this recycled view showed before,
                // so that image cannot arrive later over the placeholder.
                GlideApp.with(context).clear(holder.ivAudioThumb!!)
                holder.ivAudioThumb!!.setImageResource(R.drawable.square)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TrendingViewHolder {
        // Every row uses the same layout, so the view type argument is ignored.
        val v = LayoutInflater.from(context).inflate(R.layout.item_audio_view_all, parent, false)
        return TrendingViewHolder(context, v)
    }

    inner class TrendingViewHolder(context: Context, v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        private val context: Context
        var tvTrackName: TextView
        var tvSingerName: TextView
        var ivAudioThumb: SelectableRoundedImageView

        init {
            this.context = context
            tvTrackName = v.findViewById(R.id.tvTrackName)
            tvSingerName = v.findViewById(R.id.tvSingerName)
            ivAudioThumb = v.findViewById(R.id.ivAudioThumb)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                // adapterPosition is the row's position in the adapter data at the time of the
                // tap.
                mItemClickListener!!.onItemClick(v, adapterPosition)
        }
    }
}
