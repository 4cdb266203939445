/*
 * A callback taking a Long that passes the artist id unchanged to the fragment's navigateToArtist
 * method.
 */
package com.dornenix.presentation_album.fragments

private class ShowContentOptionsArtist(
    private val fragment: AlbumDetailsFragment
) : (Long) -> Unit {
    private fun dispatchArtistId(artistId: Long) {
        fragment.navigateToArtist(artistId)
    }

    override fun invoke(artistId: Long) = dispatchArtistId(artistId)
}
