/*
 * Retry action for the banners alert: confirming calls getRedirectBannersApi again.
 */
package tv.garnezo.music.modules.home

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

internal class RedirectBannersRetryListener(private val fragment: HomeMusicFragment) : ConfirmOrCancelDialogListener {
    override fun onPositiveButtonPressed() {
        fragment.getRedirectBannersApi()
    }
}
