/*
 * Flips the like state of one content item through the fragment's view model, choosing unlike or
 * like from content.isLiked.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import kotlin.jvm.internal.Ref

internal class ArtistDetailsFragmentToggleLikeLambda(
    private val content: Content,
    private val fragment: ArtistDetailsFragment,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
) : () -> Unit {

    private fun toggleLike() {
        if (content.isLiked) {
            val model: LikeOrUnlikeSongViewModel = fragment.likeOrUnlikeSongViewModel
            // The callback is read from the shared reference only when invoked, so it must be
            // assigned by then, because a null element throws.
            model.unlikeSong(content, callbackRef.element!!)
        } else {
            val model: LikeOrUnlikeSongViewModel = fragment.likeOrUnlikeSongViewModel
            model.likeSong(content, callbackRef.element!!)
        }
    }

    public override operator fun invoke(): Unit = toggleLike()
}
