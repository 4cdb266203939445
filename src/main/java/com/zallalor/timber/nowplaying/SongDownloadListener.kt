/*
 * Subscription dialog listener that starts fragment.downloadSongNow only when the positive button
 * reports contentData true; the negative button does nothing.
 */
package com.zallalor.timber.nowplaying

import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener

class SongDownloadListener(private val fragment: BaseNowplayingFragment) :
	SubscriptionDialogListener {
	override fun onPositiveButtonPressed(successMsg: String, contentData: Boolean) {
		if (contentData) {
			fragment.downloadSongNow()
		}
	}

	override fun onNegativeButtonPressed() {

	}
}
