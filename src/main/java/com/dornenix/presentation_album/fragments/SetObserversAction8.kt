/*
 * A no-argument callback that forwards each call to the fragment's onDismissLoader method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction8(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.onDismissLoader()
    }

    override fun invoke() = invokeAction()
}
