package callbacks

import com.dornenix.domain_musicplayer.entitity.content.Content

/**
 * Implemented by the activity that hosts the video player; its screens hand video playback to it.
 */
interface VideoPlayerCallbacks {
    fun playVideo(song: Content, songList: List<Content>)

    fun closeVideoPlayer()
}
