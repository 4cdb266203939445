/*
 * Supplies the all-tracks screen's argument-less action to artist details. It reuses
 * action_to_artist_details, the same id NavigationDirections.artistDetails wraps.
 */
package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tv.garnezo.music.R

/**
 * Navigation actions out of the all-tracks screen.
 */
class AllTracksFragmentDirections private constructor() {
    companion object {
        fun actionAllTracksFragmentToArtistDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_artist_details)
    }
}
