/*
 * Content callback forwarding each item to the fragment's triggerLikeOrUnlikeSongApi; it adds no
 * logic of its own.
 */
package com.dornenix.presentation_musicplayer.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class MoreSongsLikeHandler(private val fragment: MusicPlayerFragment): (Content) -> Unit {
    override fun invoke(p1: Content) {
        onLikeOrUnlikeSong(p1)
    }

    fun onLikeOrUnlikeSong(content: Content) {
        fragment.triggerLikeOrUnlikeSongApi(content)
    }

}
