/*
 * Shows search-section cards as a RecyclerView grid or row, one wide image per ContentDataDto. The
 * list passed to the constructor is the one the adapter uses afterwards. addItems appends to it
 * and redraws, and clear empties it. Each card forwards its tap and current adapter position to a
 * single OnItemClickListener.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView

import tv.garnezo.music.R
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.utils.ui.GlideApp

class SearchSectionAdapter(
    private val context: Context,
    items: ArrayList<ContentDataDto>
) : RecyclerView.Adapter<SearchSectionAdapter.SectionViewHolder>() {
    /**
     * After init this holds the same ArrayList object the caller passed in, so changes made
     * through addItems or clear also show up in the caller's list.
     */
    private var items: ArrayList<ContentDataDto> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class SectionViewHolder(private val context: Context, v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {

        var ivSectionImage: SelectableRoundedImageView

        init {
            ivSectionImage = v.findViewById<SelectableRoundedImageView>(R.id.ivTrending)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                // adapterPosition gives the row's current position at tap time, not the one it had
                // when it was bound.
                mItemClickListener!!.onItemClick(v, this.adapterPosition)
            }
        }
    }

    init {
        // This assigns the reference; the list is not copied.
        this.items = items
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    /**
     * Appends the new items after the existing ones and redraws everything. The argument must not
     * be null.
     */
    fun addItems(mData: ArrayList<ContentDataDto>?){
        items.addAll(mData!!)
        this.notifyDataSetChanged()
    }

    /**
     * Only empties the list. No change notification is sent here, so the view updates at the next
     * notify call, such as the one in addItems.
     */
    fun clear() = items.clear()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_search_section, parent, false)

        return SectionViewHolder(context, v)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val data: ContentDataDto = items[position]

        try {
            // With no thumbnail list, any pending load is cleared and the placeholder is shown.
            if(data.contentThumbnailList!=null){
                // thumbnail(.1f) first shows a tenth-size version of the same image while the full
                // horizontal image loads.
                GlideApp.with(context).load(data.contentThumbnailList?.mobileHorizontal)
                    .error(R.drawable.ic_wide_placeholder)
                    .placeholder(R.drawable.ic_wide_placeholder).thumbnail(.1f)
                    .into(holder.ivSectionImage)
            } else {
                GlideApp.with(context).clear(holder.ivSectionImage)
                holder.ivSectionImage.setImageResource(R.drawable.ic_wide_placeholder)
            }

        } catch (e: Exception) {

            // Any exception from setting up the image load is printed and the row is left as it
            // is.
            e.printStackTrace()
        }
    }
}
