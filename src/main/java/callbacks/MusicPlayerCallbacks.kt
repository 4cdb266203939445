package callbacks

import com.dornenix.domain_musicplayer.entitity.content.Content

/**
 * Implemented by the activity that hosts the music player; its screens hand playback to it.
 */
interface MusicPlayerCallbacks {
    fun playMusic(songId: Long, songList: List<Content>)

    fun closeMusicPlayer()

    fun navigateToArtist(artistId: Long)
}
