/*
 * Retry action for a dialog: confirming reloads home section content through
 * getHomeSectionContentApi(true).
 */
package tv.garnezo.music.modules.home

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

internal class HomeSectionContentRetryListener(
    private val fragment: HomeMusicFragment
) : ConfirmOrCancelDialogListener {
    override fun onPositiveButtonPressed() {
        fragment.getHomeSectionContentApi(true)
    }
}
