/*
 * Zero-argument callback; every invoke tells the captured fragment to run loadArtistDetails.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.Lambda

internal class ArtistDetailsLoadArtistAction(private val fragment: ArtistDetailsFragment) : Lambda<Unit>(0), () -> Unit {
    fun triggerLoadArtist() {
        fragment.loadArtistDetails()
    }

    override fun invoke() = triggerLoadArtist()
}
