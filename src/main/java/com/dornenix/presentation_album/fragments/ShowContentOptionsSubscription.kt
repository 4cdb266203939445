/*
 * A two-argument callback that hands the subscription flag and the action, both unchanged, to the
 * fragment's performActionBasedOnSubscription, and never invokes the action itself.
 */
package com.dornenix.presentation_album.fragments

private class ShowContentOptionsSubscription(
    private val fragment: AlbumDetailsFragment
) : (Boolean, () -> Unit) -> Unit {
    private fun dispatchSubscriptionAction(
        isSubscribed: Boolean,
        action: () -> Unit
    ) {
        fragment.performActionBasedOnSubscription(isSubscribed, action)
    }

    override fun invoke(
        isSubscribed: Boolean,
        action: () -> Unit
    ) = dispatchSubscriptionAction(isSubscribed, action)
}
