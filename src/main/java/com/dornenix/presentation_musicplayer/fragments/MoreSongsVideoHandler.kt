/*
 * Content callback that forwards the passed item unchanged to the fragment's onVideoClickListener
 * when invoked.
 */
package com.dornenix.presentation_musicplayer.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class MoreSongsVideoHandler(private val fragment: MusicPlayerFragment): (Content) -> Unit {
    override fun invoke(p1: Content) {
        onVideoClick(p1)
    }

    fun onVideoClick(content: Content) {
        fragment.onVideoClickListener(content)
    }

}
