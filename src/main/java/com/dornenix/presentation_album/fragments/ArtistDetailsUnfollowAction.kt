/*
 * Zero-argument callback; every invoke asks the captured fragment to run unfollowArtist.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.Lambda

internal class ArtistDetailsUnfollowAction(private val fragment: ArtistDetailsFragment) : Lambda<Unit>(0), () -> Unit {
    fun triggerUnfollow() {
        fragment.unfollowArtist()
    }

    override fun invoke() = triggerUnfollow()
}
