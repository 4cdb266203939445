/*
 * Adapter click listener that passes the tapped playList item to GarnezoUtils.verifySkipCounts,
 * with a QueueItemClickCallback for the same position.
 */
package com.zallalor.timber.nowplaying

import android.view.View

import tv.garnezo.music.genericadapters.TimberMediaAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.utils.GarnezoUtils

class QueueItemClickListener(private val fragment: BaseNowplayingFragment) : TimberMediaAdapter.OnItemClickListener {

	override fun onItemClick(v: View?, position: Int) {
		// The cast requires the tapped playList entry to be a ContentDataDto.
		GarnezoUtils.verifySkipCounts(
			QueueItemClickCallback(
				fragment,
				position
			), fragment.playList[position] as ContentDataDto
		)

	}
}
