/*
 * A no-argument callback that forwards each call to the fragment's onDismissError method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction7(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.onDismissError()
    }

    override fun invoke() = invokeAction()
}
