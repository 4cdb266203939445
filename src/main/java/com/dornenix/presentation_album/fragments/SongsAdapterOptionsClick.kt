/*
 * A Content callback that passes each clicked item to the fragment's showContentOptionsBottomSheet
 * and holds only the fragment reference.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

private class SongsAdapterOptionsClick(
    private val fragment: AlbumDetailsFragment
) : (Content) -> Unit {
    private fun dispatchOptionsClick(content: Content) {
        fragment.showContentOptionsBottomSheet(content)
    }

    override fun invoke(content: Content) = dispatchOptionsClick(content)
}
