/*
 * A no-argument callback that forwards each call to the fragment's loadSongs method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction3(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.loadSongs()
    }

    override fun invoke() = invokeAction()
}
