/*
 * Toggles one song's like state: liked content is unliked and other content is liked, both via the
 * fragment's LikeOrUnlikeSongViewModel with a callback taken from a shared Ref.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel
import kotlin.jvm.internal.Ref

    internal class LikeOrUnlikeSongAction(private val  content: Content,
                                                 private val  fragment: AlbumDetailsFragment,
                                                 private val  ref: Ref.ObjectRef<Function0<Unit>?>
    ): Function0<Unit> {
        override fun invoke() {
            invokeLikeOrUnlike()
        }

        fun invokeLikeOrUnlike() {
            if (content.isLiked) {
                val model: LikeOrUnlikeSongViewModel = fragment.likeOrUnlikeSongViewModel
                // The Ref's element is read only at call time and must be non-null by then, or !!
                // throws.
                model.unlikeSong(content, ref.element!!)
            } else {
                val model: LikeOrUnlikeSongViewModel = fragment.likeOrUnlikeSongViewModel
                model.likeSong(content, ref.element!!)
            }
        }
    }
