/*
 * A Content callback that passes each clicked item unchanged to the fragment's playSong method,
 * holding only the fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

private class SongsAdapterSongClick(
    private val fragment: AlbumDetailsFragment
) : (Content) -> Unit {
    private fun dispatchSongClick(content: Content) {
        fragment.playSong(content)
    }

    override fun invoke(content: Content) = dispatchSongClick(content)
}
