package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.garnezo.music.R

/**
 * Navigation actions out of the search screen. The mic search action has no destination in the
 * graph, so navigateSafely does not move for it.
 */
class SearchDirections private constructor() {
    fun toGarnezoPlaylists(): NavDirections = ActionOnlyNavDirections(R.id.action_to_playlist_details)

    fun toMicSearch(): NavDirections = ActionOnlyNavDirections(R.id.toMicSearch)

    companion object {
        val instance = SearchDirections()
    }
}
