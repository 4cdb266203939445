/*
 * Wraps refreshLikedAndFollowedIds on the held DashboardActivity as a no-argument function for use
 * as a callback.
 */
package com.dornenix.presentation_dashboard.activity

internal class ObserverTriggeredAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke(): Unit=onObserverTriggered()
    fun onObserverTriggered() {
        activity.refreshLikedAndFollowedIds()
    }
}
