/*
 * Wraps navigateToArtist as a (Long) -> Unit callback that passes each artist id through
 * unchanged.
 */
package com.dornenix.presentation_album.fragments

internal class ContentOptionsArtistNavigation(private val fragment: PlayListDetailsFragment) : (Long) -> Unit {
    override fun invoke(artistId: Long) {
        fragment.navigateToArtist(artistId)
    }
}
