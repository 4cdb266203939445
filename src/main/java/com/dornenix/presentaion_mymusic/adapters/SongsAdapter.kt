/*
 * Shows Content items as song rows in a RecyclerView and sends taps to four caller-supplied
 * actions. ListAdapter diffs each submitted list with the inline callback, onCreateViewHolder
 * inflates a SongItemBinding per row, and bind resets visibility, text, image and listeners for
 * the item at that position. Since holders are recycled, every view state is set on both branches
 * of each check.
 */
package com.dornenix.presentaion_mymusic.adapters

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
import ze.SongItemBinding

class SongsAdapter(
    private val playSong: (Content) -> Unit,
    private val playVideo: (Content) -> Unit,
    private val likeSong: (Content) -> Unit,
    private val moreOptions: (Content) -> Unit
) : ListAdapter<Content, SongsAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Content>() {
        /**
         * Identity is the contentId, so two entries with equal ids are treated as the same row and
         * are only rebound when their contents differ.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.contentId == newItem.contentId

        override fun areContentsTheSame(oldItem: Content, newItem: Content) =
            oldItem == newItem
    },
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: SongItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content) {
            // Player Icon
            when {
                // Video rows hide all three action buttons; any other type, matched
                // case-insensitively, shows them.
                item.type.equals("video", true) -> {
                    binding.ibVideoPlay.hide()
                    binding.ibFavorite.hide()
                    binding.ibMore.hide()
                }
                else -> {
                    binding.ibVideoPlay.show()
                    binding.ibFavorite.show()
                    binding.ibMore.show()
                }
            }
            when {
                // Runs after the type check, so it decides the play-video button's final
                // visibility: a "video" row with videoId 7 ends with the button shown, while a
                // song with videoId 0 hides it.
                item.videoId == 0L -> binding.ibVideoPlay.hide()
                else -> binding.ibVideoPlay.show()
            }

            // Show Pro Content
            when {
                // Only isFree equal to 0 shows the pro badge; 1 or any other value hides it.
                item.isFree == 0  -> binding.ivProContent.show()
                else -> binding.ivProContent.hide()
            }

            binding.apply {
                tvTitle.text = item.title
                tvArtist.text = item.artistsName
                ivLogo.loadUrlImage(
                    item.imagePathSquare,
                    placeHolder = DimenRes.placeholderImage,
                    errorImage = DimenRes.placeholderImage
                )
                root.setOnClickListener { playSong(item) }
            }

            binding.ibFavorite.apply {
                // Reassigned on every bind so a recycled holder reports the item it now shows, not
                // the one it held before.
                onStateChange = { likeSong(item) }
                state = when {
                    item.isLiked -> FavoriteButton.FavoriteState.Checked.INSTANCE
                    else -> FavoriteButton.FavoriteState.Unchecked.INSTANCE
                }
            }

            binding.root.setOnClickListener {
                when {
                    item.type.equals("video", true) -> playVideo(item)
                    else -> playSong(item)
                }
            }

            binding.ibMore.setOnClickListener { moreOptions(item) }
            binding.ibVideoPlay.setOnClickListener { playVideo(item) }
        }
    }
}
