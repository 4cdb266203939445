/*
 * Bound function reference that sends a Content passed to invoke into triggerLikeOrUnlikeSongApi
 * on the receiving ArtistDetailsFragment. The name and descriptor given to the base constructor
 * identify that one-parameter target method.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsLikeToggleRef(receiver: Any?) : FunctionReferenceImpl(
    1, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "triggerLikeOrUnlikeSongApi",
    "triggerLikeOrUnlikeSongApi(Lcom/dornenix/domain_musicplayer/entitity/content/Content;)V",
    0
), (Content) -> Any? {
    /**
     * A receiver of any other type makes this cast throw before the fragment is reached.
     */
    fun dispatchLikeToggle(content: Content) {
        (this.receiver as ArtistDetailsFragment).triggerLikeOrUnlikeSongApi(content)
    }

    override fun invoke(content: Content) = dispatchLikeToggle(content)
}
