/*
 * Two-argument bound function reference. invoke sends a Boolean flag and a () -> Unit action,
 * unchanged and in that order, to performActionBasedOnSubscription on the receiver. The receiver
 * must be an ArtistDetailsFragment or the cast throws.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArtistDetailsSubscriptionAction(receiver: Any?) : FunctionReferenceImpl(
    2, // parameter count
    receiver,
    ArtistDetailsFragment::class.java,
    "performActionBasedOnSubscription",
    "performActionBasedOnSubscription(ZLkotlin/jvm/functions/Function0;)V",
    0
), (Boolean, () -> Unit) -> Any? {
    fun performSubscriptionAction(isSubscribed: Boolean, action: () -> Unit) {
        (this.receiver as ArtistDetailsFragment).performActionBasedOnSubscription(isSubscribed, action)
    }

    override fun invoke(isSubscribed: Boolean, action: () -> Unit) = performSubscriptionAction(isSubscribed, action)
}
