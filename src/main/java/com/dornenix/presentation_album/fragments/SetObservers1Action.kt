/*
 * Calls invalidateMenu on the fragment's activity; requireActivity throws if the fragment is not
 * attached.
 */
package com.dornenix.presentation_album.fragments

internal class SetObservers1Action(private val fragment: PlayListDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().invalidateMenu()
    }
}
