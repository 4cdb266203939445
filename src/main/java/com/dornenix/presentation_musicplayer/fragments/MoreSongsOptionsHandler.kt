/*
 * Content callback that opens the fragment's content options bottom sheet for whichever item is
 * passed in.
 */
package com.dornenix.presentation_musicplayer.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content

internal class MoreSongsOptionsHandler(private val fragment: MusicPlayerFragment): (Content) -> Unit {
    override fun invoke(p1: Content) {
        showOptionsBottomSheet(p1)
    }
    fun showOptionsBottomSheet(content: Content) {
        fragment.showContentOptionsBottomSheet(content)

    }

}
