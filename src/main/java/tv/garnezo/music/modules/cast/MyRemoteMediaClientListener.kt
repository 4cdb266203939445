package tv.garnezo.music.modules.cast

/**
 * Player state (MediaStatus.PLAYER_STATE_*) of the remote media client.
 */
interface MyRemoteMediaClientListener {
    fun onRemoteMediaClientStatusUpdate(playerState: Int)
}
