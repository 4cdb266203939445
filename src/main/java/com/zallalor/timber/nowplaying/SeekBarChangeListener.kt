/*
 * Seek bar listener that sends only user drags to MusicPlayer.seek; touch start and stop are
 * ignored.
 */
package com.zallalor.timber.nowplaying

import android.widget.SeekBar

import com.zallalor.timber.MusicPlayer

class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

	override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
		// Progress set from code has fromUser false, so refreshing the bar never seeks.
		if (fromUser)
			MusicPlayer.seek(progress.toLong())
	}

	override fun onStartTrackingTouch(seekBar: SeekBar) {}

	override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
