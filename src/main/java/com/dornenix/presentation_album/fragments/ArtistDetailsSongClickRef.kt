/*
 * Bound function reference that sends each Content given to invoke to the receiver's
 * onSongClickListener. The name and descriptor passed to the base class describe that one-argument
 * method.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsSongClickRef(receiver: Any?) : FunctionReferenceImpl(
    1, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "onSongClickListener",
    "onSongClickListener(Lcom/dornenix/domain_musicplayer/entitity/content/Content;)V",
    0
), (Content) -> Any? {
    /**
     * The cast fails with ClassCastException for any receiver that is not an
     * ArtistDetailsFragment.
     */
    fun dispatchSongClick(content: Content) {
        (this.receiver as ArtistDetailsFragment).onSongClickListener(content)
    }

    override fun invoke(content: Content) = dispatchSongClick(content)
}
