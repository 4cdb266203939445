/*
 * Wraps onSongClickListener as a (Content) -> Unit callback that passes each content item to the
 * fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class PlaylistsSongsAdapterSongClick(private val fragment: PlayListDetailsFragment) :
    (Content) -> Unit {
    override fun invoke(content: Content) {
        with(fragment) { onSongClickListener(content) }
    }
}
