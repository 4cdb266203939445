/*
 * Retry action for the internet alert: confirming calls fetchFbFriendsApi again with the token the
 * failed callback held.
 */
package tv.garnezo.music.modules.home

import com.facebook.AccessToken
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

internal class FetchFbFriendsRetryListener(private val fragment: HomeMusicFragment, private val token: AccessToken?) :
    ConfirmOrCancelDialogListener {
    override fun onPositiveButtonPressed() {
        fragment.fetchFbFriendsApi(token)
    }
}
