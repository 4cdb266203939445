/*
 * Wraps a DashboardActivity step as a no-argument function. Each call passes doWhenResumed a block
 * that sets subscriptionSheetShowing to false on that activity.
 */
package com.dornenix.presentation_dashboard.activity

import com.raltevia.presentation_common.doWhenResumed

internal class ShowSubscriptionSheetAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke(): Unit=showSubscriptionSheetDialog()
    fun showSubscriptionSheetDialog() {
        activity.apply {
            doWhenResumed {
                subscriptionSheetShowing = false
            }
        }
    }
}
