/*
 * No-argument callback that runs the fragment's unfollowPlaylist each time it is invoked.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers7Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.unfollowPlaylist()
    }
}
