/*
 * Zero-argument callback; every invoke tells the captured fragment to run loadTopTracksList.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.Lambda

internal class ArtistDetailsLoadTopTracksAction(private val fragment: ArtistDetailsFragment) : Lambda<Unit>(0), () -> Unit {
    fun triggerLoadTopTracks() {
        fragment.loadTopTracksList()
    }

    override fun invoke() = triggerLoadTopTracks()
}
