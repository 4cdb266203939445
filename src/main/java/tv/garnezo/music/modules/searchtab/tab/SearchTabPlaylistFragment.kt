package tv.garnezo.music.modules.searchtab.tab

import androidx.fragment.app.Fragment
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.models.search.SearchDataItem

/**
 * Shows playlist search results, listed as the album tab lists its own; a tap opens the playlist's details.
 */
class SearchTabPlaylistFragment : SearchTabAlbumFragment() {

    override fun detailsOf(item: SearchDataItem): Fragment =
        PlayListDetailsFragment().apply { arguments = PlayListDetailsFragmentArgs(item.id.toLong()).toBundle() }
}
