/*
 * Wraps triggerLikeSongApi as a (Content) -> Unit callback that passes each content item to the
 * fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class PlaylistsSongsAdapterLikeSong(private val fragment: PlayListDetailsFragment) :
    (Content) -> Unit {
    override fun invoke(content: Content) {
        with(fragment) { triggerLikeSongApi(content) }
    }
}
