package com.zallalor.timber.nowplaying

import androidx.recyclerview.widget.RecyclerView

import garnezo.music.R

/**
 * Fills the fragment's queue adapter with playList and sets the name text colour, then attaches
 * the adapter to queueRecyclerView.
 */
internal fun updateQueueAdapter(fragment: BaseNowplayingFragment) {
	fragment.mAdapter?.setTrackNameTextColor(R.attr.primaryTextColor)
	fragment.mAdapter?.addAll(fragment.playList)
	fragment.queueRecyclerView!!.setAdapter(fragment.mAdapter)
}
