/*
 * A no-argument callback that toggles a content item's like state through the fragment's
 * likeSongViewModel, passing it the callback held in a shared mutable holder.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.Ref

internal class PlayListDetailsFragmentTriggerLikeSongApi(
    private val content: Content,
    private val fragment: PlayListDetailsFragment,
    private val ref: Ref.ObjectRef<(() -> Unit)?>
) : () -> Unit {
    override fun invoke(): Unit {
        likeOrUnlikeSong()
    }

    private fun likeOrUnlikeSong() {
        // The branch follows the current isLiked flag, so a liked item is unliked and any other
        // item is liked.
        if (content.isLiked) {
            // ref.element is read only when invoke runs, so it must be set by then or !! throws.
            fragment.likeSongViewModel.unlikeSong(content, ref.element!!)

        } else {
            fragment.likeSongViewModel.likeSong(content, ref.element!!)
        }
    }


}
