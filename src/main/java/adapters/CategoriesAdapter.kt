/*
 * Shows radio categories, each row a title above a nested list of that category's content. The
 * nested RadioCategoryContentAdapter is made once, when the holder is created, and it is reused
 * when the row is rebound. Binding only sets the title and submits the category's contentList to
 * it. Both callbacks pass straight through to that inner adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.RecyclerTextBinding
import callbacks.MusicPlayerCallbacks
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.presentaion_home.adapters.radio.RadioCategoryContentAdapter

/**
 * Outer list of the radio tab: each Category is a titled row of radio items.
 */
class CategoriesAdapter(
    private val playerCallbacks: MusicPlayerCallbacks,
    private val performActionBasedOnAuthority: (Boolean, () -> Unit) -> Unit
) : ListAdapter<Category, CategoriesAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Category>() {
        /**
         * Categories are matched by id, so a category whose content list changed keeps its row and
         * is only rebound.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

        /**
         * Category's equals covers the content list as well, so new radio items in a category
         * trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Made here, not in bind, so a recycled row keeps one inner adapter. The cast in bind
        // relies on this adapter being set.
        binding.recyclerView.adapter = RadioCategoryContentAdapter(performActionBasedOnAuthority, playerCallbacks)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: RecyclerTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category) {
            // The inner adapter then diffs the new contentList against its previous one on its
            // own.
            binding.textView.text = item.title
            (binding.recyclerView.adapter as RadioCategoryContentAdapter).submitList(item.contentList)
        }
    }
}
