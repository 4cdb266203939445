package com.dornenix.presentation_musicplayer.fragments

/**
 * Scrolls the fragment's view pager to the position captured when this action was built.
 */
internal class MoreSongsScrollAction(
    private val fragment: MusicPlayerFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        scrollToPosition()
    }

    fun scrollToPosition() {
        // moves to the given item with a smooth scroll
        fragment.binding.vpPlayingSongs.setCurrentItem(position, true)
    }

}
