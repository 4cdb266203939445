/*
 * Routes a tap on an audio row to HomeMusicFragment: for "VIDEO" sections it plays from the first
 * playlist's entries, and for other types it passes the adapter's list and the position to the
 * song player.
 */
package tv.garnezo.music.modules.home

import android.view.View
import tv.garnezo.music.genericadapters.AudioSongAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.PlayListDto
import tv.garnezo.music.models.PlayListsItem

internal class AudioTypeItemClickListener(
    private val contentType: String,
    private val playList: List<PlayListsItem>,
    private val fragment: HomeMusicFragment
) : AudioSongAdapter.OnItemClickListener {
    override fun onItemClick(
        view: View,
        position: Int,
        playListItems: List<PlayListDto>
    ) {
        try {
            if (contentType == "VIDEO") {
                // Position indexes the entries of playList[0], not playListItems. For example,
                // position 2 plays the third entry, with the whole list as the queue.
                val list = playList[0].dataList
                val videoList: MutableList<ContentDataDto> = ArrayList()
                for (dto in list) {
                    videoList.add(dto.playListData)
                }
                if (videoList.isNotEmpty()) {
                    fragment.playVideo(videoList[position], videoList)
                }
            } else {
                fragment.playSongNow(playListItems, position)
            }
        } catch (ex: Exception) {
            // Exceptions are only printed.
            ex.printStackTrace()
        }
    }
}
