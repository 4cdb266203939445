/*
 * A no-argument callback that forwards each call to the fragment's onRetrySubscription method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction9(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.onRetrySubscription()
    }

    override fun invoke() = invokeAction()
}
