/*
 * Opens the details screen for a playlist tapped in a user section. The playlist id goes to
 * PlayListDetailsFragment through its navigation args, and FragmentUtil adds the screen over the
 * current one.
 */
package tv.garnezo.music.modules.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.genericadapters.PlaylistAdapter
import tv.garnezo.music.models.PlayListsItem
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil

internal class UserSectionItemClickListener(private val sectionId: Int, private val fragment: HomeMusicFragment) : PlaylistAdapter.OnItemClickListener {
    override fun onItemClick(
        view: View,
        serverResponsePosition: Int,
        playListsItem: PlayListsItem
    ) {
        // Unlike the home-section listener, no content type is checked: every tap navigates.
        try {
            val dataList = playListsItem.dataList
            val mediaData: MutableList<Any?> = ArrayList(11)
            mediaData.add(playListsItem.title)
            mediaData.add(playListsItem.totalContent)
            mediaData.add(playListsItem.playlistThumbnailList.mobileSquare)
            mediaData.add(0)
            mediaData.add(false)
            mediaData.add(false)
            mediaData.add(playListsItem.id)
            mediaData.add(dataList)
            mediaData.add(true)
            mediaData.add(sectionId) //playlistOpenedAtSectId,
            mediaData.add("FULLTRACK")
            mediaData.add(true)
            mediaData.add(true)
            // Only playListsItem.id reaches the new fragment.
            val playlistDetailFragment = PlayListDetailsFragment().apply { arguments = PlayListDetailsFragmentArgs(playListsItem.id).toBundle() }
            // The cast throws if fragment.activity is null or not an AppCompatActivity; the catch
            // below then drops the tap without notice.
            FragmentUtil(fragment.activity as AppCompatActivity).addNextFragment(playlistDetailFragment)
        } catch (ex: Exception) {
        }
    }
}
