/*
 * Zero-argument callback; each invoke asks the captured fragment to run followArtistAction.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.Lambda

internal class ArtistDetailsFollowAction(private val fragment: ArtistDetailsFragment) : Lambda<Unit>(0), () -> Unit {
    fun triggerFollow() {
        fragment.followArtistAction()
    }

    override fun invoke() = triggerFollow()
}
