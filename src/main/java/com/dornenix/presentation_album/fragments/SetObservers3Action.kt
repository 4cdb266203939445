/*
 * No-argument callback that runs the fragment's fetchPlaylistSongs each time it is invoked.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers3Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchPlaylistSongs()
    }
}
