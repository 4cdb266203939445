/*
 * A Content callback that passes each clicked item unchanged to the fragment's playVideo method,
 * holding only the fragment.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

private class SongsAdapterVideoClick(
    private val fragment: AlbumDetailsFragment
) : (Content) -> Unit {
    private fun dispatchVideoClick(content: Content) {
        fragment.playVideo(content)
    }

    override fun invoke(content: Content) = dispatchVideoClick(content)
}
