/*
 * Shows radio content items as a grid or list of framed tiles, each with a title and a square
 * image. The list diffing treats items with the same contentId as the same row and redraws a row
 * only when the whole item changes. A tap is passed through the authority check given to the
 * constructor before playback starts. Once the image has loaded, the frame's stroke is recoloured
 * from the image's palette.
 */
package com.dornenix.presentaion_home.adapters.radio

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.raltevia.presentation_common.loadImageWithCallback
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.withAlpha
import com.dornenix.domain_musicplayer.entitity.content.Content

import app.ui.binding3.FramedImageTextBinding

import resources.ColorRes
import resources.DimenRes

import callbacks.MusicPlayerCallbacks

class RadioCategoryContentAdapter(
    private val performActionBasedOnAuthority: (Boolean, () -> Unit) -> Unit,
    private val playerCallbacks: MusicPlayerCallbacks
) : ListAdapter<Content, RadioCategoryContentAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<Content>() {
        /**
         * Relies on Content equality, so any changed field causes the row to be rebound.
         */
        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem == newItem
        }

        /**
         * Row identity is contentId alone, so two entries with the same id count as the same row.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.contentId == newItem.contentId
        }
    }) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(FramedImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: FramedImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content) {
            binding.textView.text = item.title
            binding.ivImage.loadUrlImage(item.imagePathSquare)
            binding.root.setOnClickListener {
                // The Boolean tells the check whether the item is free (isFree == 1). The lambda
                // runs only if the check allows it. currentList is read when the lambda runs, so
                // playback gets the adapter's list at that moment, not the list at bind time.
                performActionBasedOnAuthority(item.isFree == 1) {
                    playerCallbacks.playMusic(item.contentId, currentList)
                }
            }
            binding.ivImage.loadImageWithCallback(
                item.imagePathSquare,
                DimenRes.imageSize, DimenRes.imageSize
            ) {
                // The frame background must be a GradientDrawable, or this cast throws.
                val drawable = binding.frameLayout.background as GradientDrawable
                // Mutating gives this view its own drawable state. Without it, drawables inflated
                // from the same resource could share state, and one row's stroke colour could leak
                // into other rows.
                drawable.mutate()
                if (it == null) {
                    "bind: $it"
                    // If no image loaded, the stroke is left as it was.
                    return@loadImageWithCallback
                }
                // Tint the frame stroke with a colour picked from the loaded image
                Palette.from(
                    it.toBitmap()
                ).generate { palette ->
                        palette?.let {
                            // Palette generation is asynchronous. The stroke is set to 8 px at
                            // half opacity. If no dominant colour is found, the default stroke
                            // colour is used instead.
                            drawable.setStroke(8, withAlpha(it.getDominantColor(ContextCompat.getColor(binding.root.context, ColorRes.defaultStrokeColor)), 0.5))
                        }
                }
            }
        }
    }
}
