/*
 * No-argument callback that runs the fragment's likePlaylist each time it is invoked.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers8Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.likePlaylist()
    }
}
