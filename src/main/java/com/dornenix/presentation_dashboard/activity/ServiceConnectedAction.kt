/*
 * Runs showMusicPlayerFragment on the held DashboardActivity on each call, giving that step a
 * plain function form for callbacks.
 */
package com.dornenix.presentation_dashboard.activity

internal class ServiceConnectedAction(private val activity: DashboardActivity) : () -> Unit {

    override fun invoke(): Unit=invokeServiceConnectedAction()
    fun invokeServiceConnectedAction() {
        activity.showMusicPlayerFragment()
    }
}
