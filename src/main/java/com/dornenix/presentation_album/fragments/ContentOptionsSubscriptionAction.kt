/*
 * Wraps performActionBasedOnSubscription as a two-argument callback, handing the required flag and
 * the action to the fragment unchanged.
 */
package com.dornenix.presentation_album.fragments

internal class ContentOptionsSubscriptionAction(private val fragment: PlayListDetailsFragment) : (Boolean, () -> Unit) -> Unit {
    override fun invoke(required: Boolean, action: () -> Unit) {
        val receiver = fragment
        receiver.performActionBasedOnSubscription(required, action)
    }
}
