/*
 * Handles taps on playlist cards in home sections. "VIDEO" playlists start playback of their first
 * entry, with all entries as the queue. Any other content type opens PlayListDetailsFragment for
 * the tapped playlist's id on top of the current screen.
 */
package tv.garnezo.music.modules.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.genericadapters.PlaylistAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.PlayListsItem
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.utils.GarnezoUtils

internal class PlaylistTypeItemClickListener(
    private val contentType: String,
    private val fragment: HomeMusicFragment,
    private val sectionId: Int
) : PlaylistAdapter.OnItemClickListener {
    override fun onItemClick(
        view: View,
        serverResponsePosition: Int,
        playListsItem: PlayListsItem
    ) {
        try {
            when {
                contentType == "VIDEO" -> try {
                    val dataList = playListsItem.dataList
                    val videoList: MutableList<ContentDataDto> = ArrayList()
                    // Entries are mapped to their playListData in order, so the queue matches the
                    // playlist's order.
                    for (list in dataList) {
                        videoList.add(list.playListData)
                    }
                    // Playback starts only when at least one entry exists and
                    // GarnezoUtils.verifySkipCounts accepts the first entry; otherwise the tap
                    // does nothing.
                    if (videoList.isNotEmpty() && GarnezoUtils.verifySkipCounts(dto = videoList[0])) {
                        fragment.playVideo(videoList[0], videoList)
                    }
                } catch (ex: Exception) {
                }
                else -> try {
                    val dataList = playListsItem.dataList
                    val mediaData: MutableList<Any?> = ArrayList(11)
                    mediaData.add(playListsItem.title)
                    mediaData.add(playListsItem.totalContent)
                    mediaData.add(playListsItem.playlistThumbnailList.mobileSquare)
                    mediaData.add(0)
                    mediaData.add(false)
                    mediaData.add(false)
                    mediaData.add(playListsItem.id)
                    mediaData.add(null)
                    mediaData.add(true)
                    mediaData.add(sectionId) //playlistOpenedAtSectId,
                    mediaData.add(contentType)
                    mediaData.add(true)
                    // The details screen receives only the playlist id, through
                    // PlayListDetailsFragmentArgs.toBundle().
                    val playlistDetailFragment = PlayListDetailsFragment().apply { arguments = PlayListDetailsFragmentArgs(playListsItem.id).toBundle() }
                    // The fragment's host activity is cast to AppCompatActivity. If the cast or
                    // the navigation throws, the exception is caught and the tap is ignored.
                    FragmentUtil(fragment.activity as AppCompatActivity).addNextFragment(playlistDetailFragment)
                } catch (ex: Exception) {
                }
            }
        } catch (ex: Exception) {
        }
    }
}
