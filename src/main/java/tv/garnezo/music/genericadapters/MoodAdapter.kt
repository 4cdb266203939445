/*
 * Shows mood titles as plain text rows and reports taps by position alone. The constructor keeps
 * the caller's `ArrayList` by reference, and `addItems` appends to that same list, so the caller's
 * list grows too. A listener has to resolve the tapped position to a `MoodDto` through `getItem`.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tv.garnezo.music.R
import tv.garnezo.music.models.MoodDto

class MoodAdapter : RecyclerView.Adapter<MoodAdapter.MoodViewHolder> {


    private var mItemClickListener: MoodAdapter.OnItemClickListener? = null
    /**
     * This starting list is thrown away once the constructor assigns the caller's list.
     */
    private var items: ArrayList<MoodDto> = ArrayList()
    private val context: Context

    constructor(context: Context, items: ArrayList<MoodDto>) : super() {
        this.context = context


        this.items = items

    }

    fun addItems(items: ArrayList<MoodDto>?) {
        // `items` must not be null. Every row is redrawn, because the appended range is not
        // reported separately.
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }


    fun getItem(position: Int): MoodDto {
        // Throws for positions outside the list.
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setOnItemClickListener(mItemClickListener: MoodAdapter.OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    override fun onBindViewHolder(holder: MoodAdapter.MoodViewHolder, position: Int) {
        val moodDto = items[position]
        try {
            // A failure while binding is printed and the row keeps its previous title.
            holder.tvMoodTitle.text = moodDto.title
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MoodAdapter.MoodViewHolder {
        return MoodViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.item_mood, parent, false)
        )
    }


    inner class MoodViewHolder internal constructor(private val context: Context, v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvMoodTitle: TextView

        init {
            tvMoodTitle = v.findViewById(R.id.tvMoodTitle)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            if (mItemClickListener != null)
                // Only the holder's position is forwarded. With no listener set, taps do nothing.
                mItemClickListener!!.onItemClick(v, position)

        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
