/*
 * Bound function reference that passes the Content given to invoke to
 * showContentOptionsBottomSheet on the receiver. The target name and descriptor in the constructor
 * describe that method: one Content parameter and no return value.
 */
package com.dornenix.presentation_album.fragments

import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsShowOptionsRef(receiver: Any?) : FunctionReferenceImpl(
    1, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "showContentOptionsBottomSheet",
    "showContentOptionsBottomSheet(Lcom/dornenix/domain_musicplayer/entitity/content/Content;)V",
    0
), (Content) -> Any? {
    /**
     * The cast requires the receiver to be an ArtistDetailsFragment and throws otherwise.
     */
    fun dispatchShowOptions(content: Content) {
        (this.receiver as ArtistDetailsFragment).showContentOptionsBottomSheet(content)
    }

    override fun invoke(content: Content) = dispatchShowOptions(content)
}
