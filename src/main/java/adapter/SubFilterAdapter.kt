/*
 * Shows one filter's sub-filters as checkable rows. setItems replaces the whole list and redraws
 * every row. A tap flips the flag on the SubFilter object the caller passed in, updates the
 * checkbox, then runs the notify callback so the owner can read the new flags from its own list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.SubFilter
import app.ui.binding5.CheckableItemBinding
import com.raltevia.presentation_common.hide

/**
 * Rows of one filter's sub-filters. A tap flips the sub-filter's selection and tells the parent
 * row through the notify callback.
 */
class SubFilterAdapter : RecyclerView.Adapter<SubFilterAdapter.ViewHolder>() {
    private var items: List<SubFilter> = emptyList()
    private var notifyCallback: (() -> Unit)? = null

    fun setItems(items: List<SubFilter>?) {
        // A null list is stored as an empty one, so getItemCount returns 0 instead of failing.
        this.items = items ?: emptyList()
        // Redraws every row with no diffing, since the adapter cannot tell which entries changed.
        notifyDataSetChanged()
    }

    fun setNotifyCallback(callback: () -> Unit) {
        notifyCallback = callback
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubFilter) {
            binding.label.text = item.title
            binding.checkBox.isChecked = item.isSelected
            // The layout's nested list is not used for sub-filter rows, so it is hidden on every
            // bind, including binds of recycled rows.
            binding.list.hide()
            binding.root.setOnClickListener {
                // Changes the caller's SubFilter in place, with no copy, so the caller's list
                // already holds the new value when the callback runs.
                item.isSelected = !item.isSelected
                binding.checkBox.isChecked = item.isSelected
                // With no callback set, the flag and checkbox still change but nothing else is
                // told about it.
                notifyCallback?.invoke()
            }
        }
    }
}
