/*
 * Bound function reference that sends the Content given to invoke to the receiver's
 * onVideoClickListener. The name and descriptor in the constructor identify that one-parameter,
 * no-result method.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsVideoClickRef(receiver: Any?) : FunctionReferenceImpl(
    1, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "onVideoClickListener",
    "onVideoClickListener(Lcom/dornenix/domain_musicplayer/entitity/content/Content;)V",
    0
), (Content) -> Any? {
    /**
     * The cast throws for any receiver other than an ArtistDetailsFragment.
     */
    fun dispatchVideoClick(content: Content) {
        (this.receiver as ArtistDetailsFragment).onVideoClickListener(content)
    }

    override fun invoke(content: Content) = dispatchVideoClick(content)
}
