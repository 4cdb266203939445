/*
 * Callback taking an artist id that forwards each invoked id to the fragment's navigateToArtist.
 */
package com.dornenix.presentation_musicplayer.fragments

internal class ArtistClickAction(private val fragment: MusicPlayerFragment): (Long) -> Unit{
    override fun invoke(p1: Long){
        onArtistClick(p1)
    }

    fun onArtistClick(id: Long) {
        fragment.navigateToArtist(id)

    }

}
