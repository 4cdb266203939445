/*
 * Shows a list of Content items as song rows in a RecyclerView and sends row taps to the four
 * callbacks given to the constructor. ListAdapter diffs each new list with the callback below, and
 * onBindViewHolder hands each holder its item and position. Rows with a localUri hide their video,
 * favorite and more buttons.
 */
package com.dornenix.presentation_musicplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevia.presentation_common.commonui.FavoriteButton
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import ue.DimenRes
import ze.MoreSongItemBinding

class MoreSongsAdapter(
    private val likeSong: (Content) -> Unit,
    private val playVideo: (Content) -> Unit,
    private val openContentOptionBottomSheet: (Content) -> Unit,
    private val playSong: (Int, Boolean) -> Unit
) :
    ListAdapter<Content, MoreSongsAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Rows count as the same item when their contentId matches, even if other fields
            // differ.
            return oldItem.contentId == newItem.contentId
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Uses Content's equals; when it returns false the row is rebound in place.
            return oldItem == newItem
        }
    }) {

    inner class ViewHolder(private val binding: MoreSongItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content, i: Int) {

            // The else branch leaves ibVideoPlay alone because the check below always sets its
            // visibility.
            if (item.localUri != null) {
                binding.ibVideoPlay.hide()
                binding.ibFavorite.hide()
                binding.ibMore.hide()
            } else {
                binding.ibFavorite.show()
                binding.ibMore.show()
            }

            // A videoId of 0L, or any local item, hides the video button.
            if (item.videoId == 0L || item.localUri != null)
                binding.ibVideoPlay.hide()
            else
                binding.ibVideoPlay.show()

            // Only an isFree of exactly 0 shows the pro badge.
            if (item.isFree == 0)
                binding.ivProContent.show()
            else
                binding.ivProContent.hide()

            binding.tvTitle.text = item.title

            binding.ivLogo.loadUrlImage(
                item.imagePathSquare,
                DimenRes.small,
                DimenRes.small
            )

            // Recycled views keep old listeners, so each bind replaces them to point at the
            // current item.
            binding.ibFavorite.onStateChange = { likeSong(item) }
            binding.ibFavorite.state =
                if (item.isLiked)
                    FavoriteButton.FavoriteState.Checked.INSTANCE
                else
                    FavoriteButton.FavoriteState.Unchecked.INSTANCE

            binding.root.setOnClickListener {
                // Passes the position captured at bind time, and true only when isFree is exactly
                // 1.
                playSong(i, item.isFree == 1)
            }

            binding.ibMore.setOnClickListener {
                openContentOptionBottomSheet(item)
            }

            binding.ibVideoPlay.setOnClickListener { playVideo(item) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MoreSongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(getItem(position), position)
    }

}
