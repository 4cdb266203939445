/*
 * Retry handler for the round-loading alert: confirming reloads the tab's first page through
 * getRoundApiCall.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments.tabs

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

class RoundApiRetryListener(private val tab: GridViewTab) : ConfirmOrCancelDialogListener {
    override fun onPositiveButtonPressed() {
        tab.getRoundApiCall()
    }
}
