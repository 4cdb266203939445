package tv.garnezo.music.modules.nayiawaaz.fragments.tabs

import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel

/**
 * One round's page in the Nayi Awaaz pager. The screen's search box shows its results in the
 * current page and puts the round's own list back when the search is cleared.
 */
abstract class BaseTabFragment : BaseFragment() {

    abstract fun setSearchResults(list: ArrayList<NayiAwaazArtistModel>)

    abstract fun removeSearchResults()
}
