/*
 * Tracks the selection by id in the adapter, not in the items, so it survives a submitList. The
 * click handler stores the id, rebinds every row, then calls the listener.
 */
package tv.garnezo.music.modules.login.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import design.DimenResources
import tv.garnezo.music.models.CalbeLia
import ui.binding.ButtonBinding

/**
 * The artist categories as a row of buttons (the program's button layout); the tapped one is
 * outlined and handed to the click listener.
 */
class CalbeLiaSelectionAdapter : ListAdapter<CalbeLia, CalbeLiaSelectionAdapter.Holder>(object : DiffUtil.ItemCallback<CalbeLia>() {
    /**
     * Rows match by id; a matching row is redrawn only when equals reports changed content.
     */
    override fun areItemsTheSame(oldItem: CalbeLia, newItem: CalbeLia) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CalbeLia, newItem: CalbeLia) = oldItem == newItem
}) {

    private var onClick: ((CalbeLia) -> Unit)? = null
    // Null means no button is outlined; a new list with an item of the same id keeps that item
    // outlined.
    private var selectedId: Int? = null

    fun setOnClickListener(listener: (CalbeLia) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val button = holder.binding.button
        button.text = item.title
        // Unselected rows set the stroke to 0 explicitly, because a recycled holder may still
        // carry the outline from a selected item.
        if (item.id == selectedId) button.setStrokeWidthResource(DimenResources.STROKE_WIDTH) else button.strokeWidth = 0
        button.setOnClickListener {
            selectedId = item.id
            // A full rebind is needed because the previously outlined row must lose its stroke as
            // well.
            notifyDataSetChanged()
            onClick?.invoke(item)
        }
    }

    class Holder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
