/*
 * A Content callback that forwards each item to the fragment's triggerLikeOrUnlikeSongApi and
 * keeps no state beyond the fragment reference.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

private class SongsAdapterLikeToggle(
    private val fragment: AlbumDetailsFragment
) : (Content) -> Unit {
    private fun dispatchLikeToggle(content: Content) {
        fragment.triggerLikeOrUnlikeSongApi(content)
    }

    override fun invoke(content: Content) = dispatchLikeToggle(content)
}
