/*
 * Wraps a call to showUpdateDownloadedSnackbar as a no-argument function; the receiver must be a
 * DashboardActivity, or the cast throws.
 */
package com.dornenix.presentation_dashboard.activity

internal class CompleteUpdateSnackbarReference(private val receiver:Any) : () -> Unit {
    override fun invoke(): Unit=showCompleteUpdateSnackbar()
    fun showCompleteUpdateSnackbar() {
        (receiver as DashboardActivity).showUpdateDownloadedSnackbar()
    }
}
