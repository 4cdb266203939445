/*
 * No-argument callback that runs the fragment's unlikePlaylist each time it is invoked.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers9Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.unlikePlaylist()
    }
}
