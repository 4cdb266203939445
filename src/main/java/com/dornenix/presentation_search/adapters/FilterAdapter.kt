/*
 * Shows Filter rows, each with a label, a checkbox and a nested list of sub-filters driven by its
 * own SubFilterAdapter. Selection lives on the Filter and sub-filter objects themselves and is
 * changed in place. Tapping a row sets the filter and all of its sub-filters to the opposite of
 * the checkbox. When the nested adapter reports a change, the parent is recomputed as selected if
 * any sub-filter is.
 */
package com.dornenix.presentation_search.adapters

import adapter.SubFilterAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import app.ui.binding5.CheckableItemBinding
import app.filter.Filter

class FilterAdapter() :
    ListAdapter<Filter, FilterAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Filter>() {
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
            return oldItem.id == newItem.id
        }
    }) {
    private val className =
        FilterAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val list = binding.list
        // One nested adapter per holder, created here and reused by every bind through the cast in
        // bind.
        list.adapter = SubFilterAdapter()
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: CheckableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Filter, position: Int) {
            binding.label.text = item.title
            binding.checkBox.isChecked = item.isSelected

            val subFilterAdapter = binding.list.adapter as SubFilterAdapter
            subFilterAdapter.setItems(null)
            subFilterAdapter.setItems(item.subFilters)
            // Replaced on every bind so the callback updates the item currently shown. Example:
            // sub-filters [false, true] check the parent and [false, false] uncheck it. Null
            // sub-filters give false.
            subFilterAdapter.setNotifyCallback {
                item.isSelected = item.subFilters?.any { it.isSelected } ?: false
                binding.checkBox.isChecked = item.isSelected
            }

            // The nested list is hidden when sub-filters are null or empty.
            if (item.subFilters.isNullOrEmpty()) hide(binding.list) else show(binding.list)

            binding.root.setOnClickListener {
                toggleSelection(item, subFilterAdapter)
            }
        }

        private fun toggleSelection(
            item: Filter,
            subFilterAdapter: SubFilterAdapter
        ) {
            // The checkbox is read as the current state. bind and the notify callback keep it
            // equal to item.isSelected.
            if (binding.checkBox.isChecked) {
                binding.checkBox.isChecked = false
                item.isSelected = false
                item.subFilters?.forEach { it.isSelected = false }
            } else {
                binding.checkBox.isChecked = true
                item.isSelected = true
                item.subFilters?.forEach { it.isSelected = true }
            }
            // Redraws every sub-row so they show the new state. Nothing happens when sub-filters
            // are null.
            item.subFilters?.let { subFilterAdapter.notifyItemRangeChanged(0, it.size) }
        }
    }
}
