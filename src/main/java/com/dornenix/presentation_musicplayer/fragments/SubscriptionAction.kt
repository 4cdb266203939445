/*
 * Forwards a subscribe flag and an action lambda unchanged to the fragment's
 * performActionBasedOnSubscription; nothing here runs the action itself.
 */
package com.dornenix.presentation_musicplayer.fragments

internal class SubscriptionAction(private val fragment: MusicPlayerFragment):  (Boolean, () -> Unit) -> Unit{
    override fun invoke(p1: Boolean, p2: () -> Unit) {
        onSubscriptionAction(p1, p2)
    }

    fun onSubscriptionAction(subscribe: Boolean, action: () -> Unit) {
        fragment.performActionBasedOnSubscription(subscribe, action)

    }

}
