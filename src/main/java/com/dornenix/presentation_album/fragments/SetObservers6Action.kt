/*
 * No-argument callback that runs the fragment's followPlaylist each time it is invoked.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers6Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.followPlaylist()
    }
}
