/*
 * Turns the fragment's showContentOptionsBottomSheet into a (Content) -> Unit callback that hands
 * each content item straight to the fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class PlaylistsSongsAdapterContentOptions(private val fragment: PlayListDetailsFragment) :
    (Content) -> Unit {
    override fun invoke(content: Content) {
        with(fragment) { showContentOptionsBottomSheet(content) }
    }
}
