/*
 * Shows Content items as image-and-title cards and reports taps. ListAdapter compares each newly
 * submitted list with the old one using the callback below, so only changed rows are rebound. Each
 * row's click handler passes back the item that row was last bound to.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CardImageTextBinding
import com.raltevia.presentation_common.loadUrlImage
import com.dornenix.domain_musicplayer.entitity.content.Content
import resources.DimenRes

/**
 * The user's playlists in the add-to-playlist dialog; a tap hands the playlist to onPlaylistClick.
 */
class PlaylistAdapter(private val onPlaylistClick: (Content) -> Unit) :
    ListAdapter<Content, PlaylistAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Content>() {
        /**
         * Two entries are the same row when their contentIds match, so an updated item keeps its
         * row position and is only rebound, not removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.contentId == newItem.contentId

        /**
         * Uses Content's equals, so any field that differs, such as a new title or image path,
         * makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CardImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: CardImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content) {
            binding.textView.text = item.title
            // DimenRes.imagePlaceholder is passed to loadUrlImage together with the square image
            // path.
            binding.ivImage.loadUrlImage(item.imagePathSquare, DimenRes.imagePlaceholder)
            // The listener captures this bind's item, so after a holder is recycled and bound
            // again, a tap reports the new item, not the old one.
            binding.root.setOnClickListener { onPlaylistClick(item) }
        }
    }
}
