/*
 * A no-argument callback that forwards each call to the fragment's onRetryLoadArtist method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction4(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.onRetryLoadArtist()
    }

    override fun invoke() = invokeAction()
}
