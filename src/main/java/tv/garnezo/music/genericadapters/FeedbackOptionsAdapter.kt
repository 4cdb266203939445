/*
 * Shows feedback options as a single-choice list. A tap on a row goes through setItemSelected,
 * which clears the isSelected flag of the previously chosen row and sets it on the tapped one. It
 * then redraws only those two rows. After that, the position is reported to the
 * OnItemClickListener.
 */
package tv.garnezo.music.genericadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemFeedbackOptionsBinding
import tv.garnezo.music.models.FeedbackOptions

open class FeedbackOptionsAdapter(feedbackOptions: ArrayList<FeedbackOptions>) :
    RecyclerView.Adapter<FeedbackOptionsAdapter.ItemViewHolder>() {
    private var items: ArrayList<FeedbackOptions> = feedbackOptions
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so a first tap on row 0 returns early and leaves every flag as supplied;
     * tapping row 3 first clears row 0's flag, sets row 3's and stores 3.
     */
    private var prevSelectedPos = 0

    private fun setItemSelected(selectedPos: Int) {
        if (selectedPos == prevSelectedPos) {
            return
        }
        items[prevSelectedPos].isSelected = false
        notifyItemChanged(prevSelectedPos)
        items[selectedPos].isSelected = true
        notifyItemChanged(selectedPos)
        prevSelectedPos = selectedPos
    }

    fun getItem(position: Int): FeedbackOptions {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: ItemFeedbackOptionsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_feedback_options,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(private val binding: ItemFeedbackOptionsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(options: FeedbackOptions?) {
            binding.data = options
            binding.listener = this
            // Applies data and listener at once, so a recycled row does not show the previous
            // option for a frame.
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // Selection is updated before the callback, so the listener sees the tapped row
            // already flagged.
            setItemSelected(layoutPosition)
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(layoutPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
