/*
 * Wraps ArtistDetailsFragment.navigateToArtistDetails as a (Long) -> Any? function. An artist id
 * passed to invoke goes unchanged to the fragment held as the reference receiver. The name and the
 * JVM descriptor "(J)V" (one long in, void out) must match that target method.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsArtistIdSelector(receiver: Any?) : FunctionReferenceImpl(
    1, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "navigateToArtistDetails",
    "navigateToArtistDetails(J)V",
    0
), (Long) -> Any? {
    /**
     * The cast throws ClassCastException if the constructor was given a receiver that is not an
     * ArtistDetailsFragment.
     */
    fun onArtistIdSelected(artistId: Long) {
        (this.receiver as ArtistDetailsFragment).navigateToArtistDetails(artistId)
    }

    override fun invoke(artistId: Long) = onArtistIdSelected(artistId)
}
