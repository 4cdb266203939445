/*
 * Builds argument-less navigation directions to the album and artist detail destinations. Each
 * call returns a new ActionOnlyNavDirections wrapping one action id.
 */
package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.garnezo.music.R

/**
 * Global navigation actions to the detail screens.
 */
class NavigationDirections private constructor() {
    companion object {
        fun albumDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_to_album_details)

        fun artistDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_to_artist_details)
    }
}
