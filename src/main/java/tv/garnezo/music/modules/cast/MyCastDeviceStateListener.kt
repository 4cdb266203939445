package tv.garnezo.music.modules.cast

/**
 * Told when a Cast device comes into or goes out of reach.
 */
interface MyCastDeviceStateListener {
    fun onCastDeviceAvailable()
    fun onCastDeviceUnAvailable()
}
