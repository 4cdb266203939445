package tv.garnezo.music.modules.cast

/**
 * Playback position of the remote media, in milliseconds.
 */
interface MyCastProgressUpdateListener {
    fun onCastProgressUpdated(progressMs: Long, durationMs: Long)
}
