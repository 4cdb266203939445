/*
 * Toggles one content item's like state through the fragment's likeViewModel, passing a callback
 * held in a shared Ref.
 */
package com.dornenix.presentation_musicplayer.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.Ref

internal class LikeOrUnlikeAction(
    private val content: Content,
    private val fragment: MusicPlayerFragment,
    private val likeCallback: Ref.ObjectRef<() -> Unit>
) : () -> Unit {
    override fun invoke() {
        likeOrUnlikeSong()
    }

    private fun likeOrUnlikeSong() {
        // Ref.element is read when invoked, not when built, so a null element at that moment makes
        // !! throw.
        if (content.isLiked) {
            fragment.likeViewModel.unlikeSong(content, likeCallback.element!!)
        } else {
            fragment.likeViewModel.likeSong(content, likeCallback.element!!)
        }
    }

}
