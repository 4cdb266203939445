/*
 * Shows a list of song and video Content rows in a RecyclerView and forwards user actions to four
 * callbacks given by the owner. ListAdapter diffs submitted lists with the item callback,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands each item to
 * ViewHolder.bind. bind sets visibility, text, image and like state, then wires the click
 * listeners. Row, video, more and favorite actions each call back with the bound item.
 */
package com.dornenix.presentation_album.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevia.presentation_common.commonui.FavoriteButton
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import ze.SongItemBinding as ItemSongBinding
import resources.DimenRes

class SongsAdapter(
    private val playSong: (Content) -> Unit,
    private val playVideo: (Content) -> Unit,
    private val likeSong: (Content) -> Unit,
    private val moreOptions: (Content) -> Unit
) :
    ListAdapter<Content, SongsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId
        }
    }) {
    val tag = SongsAdapter::class.java.simpleName

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = getItem(position)
        holder.bind(song)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSongBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content) {
            // Video items show no video, favorite or more buttons here; the videoId check below
            // can show the video button again.
            if (item.type.equals("VIDEO", ignoreCase = true)) {
                binding.ibVideoPlay.hide()
                binding.ibFavorite.hide()
                binding.ibMore.hide()
            } else {
                binding.ibVideoPlay.show()
                binding.ibFavorite.show()
                binding.ibMore.show()
            }
            // Runs after the type check, so it decides the video button last: for example a VIDEO
            // item with videoId 5 ends with the button shown, and a song with videoId 0 ends with
            // it hidden.
            if (item.videoId == 0L) {
                binding.ibVideoPlay.hide()
            } else {
                binding.ibVideoPlay.show()
            }

            // The pro badge shows only when isFree is exactly 0; null or any other value hides it.
            if (item.isFree == null || item.isFree != 0)
                binding.ivProContent.hide()
            else
                binding.ivProContent.show()
            binding.tvTitle.text = item.title
            binding.tvArtist.text = item.artistsName
            Log.d(tag, "bind: ${item.isLiked}")
            binding.ivLogo.loadUrlImage(
                item.imagePathSquare,
                DimenRes.imagePlaceholder,
                DimenRes.imagePlaceholder
            )
            // Listeners and callbacks are set on every bind because recycled holders would
            // otherwise still point at the previous item.
            binding.ibFavorite.onStateChange = { likeSong(item) }
            binding.ibFavorite.state = if (item.isLiked)
                FavoriteButton.FavoriteState.Checked.INSTANCE
            else FavoriteButton.FavoriteState.Unchecked.INSTANCE

            binding.ibMore.setOnClickListener { view -> onMoreClick(this@SongsAdapter, item, view) }
            binding.ibVideoPlay.setOnClickListener { view ->
                onPlayVideoClick(
                    this@SongsAdapter,
                    item,
                    view
                )
            }
            binding.root.setOnClickListener { view -> onRowClick(item, this@SongsAdapter, view) }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRowClick(item: Content, adapter: SongsAdapter, view: View) {
            // A tap on the row plays video items as video and everything else as a song.
            if (item.type.equals("VIDEO", ignoreCase = true))
                adapter.playVideo(item)
            else
                adapter.playSong(item)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onPlayVideoClick(adapter: SongsAdapter, item: Content, view: View) {
            adapter.playVideo(item)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMoreClick(adapter: SongsAdapter, item: Content, view: View) {
            adapter.moreOptions(item)
        }
    }

}
