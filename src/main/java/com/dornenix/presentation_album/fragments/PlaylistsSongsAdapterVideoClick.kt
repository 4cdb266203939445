/*
 * Wraps onVideoClickListener as a (Content) -> Unit callback that passes each content item
 * straight to the fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class PlaylistsSongsAdapterVideoClick(private val fragment: PlayListDetailsFragment) :
    (Content) -> Unit {
    override fun invoke(content: Content) {
        with(fragment) { onVideoClickListener(content) }
    }
}
