/*
 * A no-argument callback that forwards each call to the fragment's loadDetails method.
 */
package com.dornenix.presentation_album.fragments

private class SetObserversAction2(
    private val fragment: AlbumDetailsFragment
) : () -> Unit {
    private fun invokeAction() {
        fragment.loadDetails()
    }

    override fun invoke() = invokeAction()
}
