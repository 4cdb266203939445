/*
 * Builds the navigation action that opens a playlist's details. Callers get it from the companion
 * factory, and navigation reads its action id and a bundle holding the content under "playlist".
 */
package app.mymusic.di

import android.os.Bundle
import android.os.Parcelable
import com.dornenix.domain_musicplayer.entitity.content.Content
import java.io.Serializable
import ui.ViewIds
import androidx.navigation.NavDirections

class MyPlaylistsFragmentDirections {
    private class ActionToUserPlaylistDetails(
            private val playlist: Content
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.actionToUserPlaylistDetails

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared Content class, not the runtime object, so Parcelable
            // wins if Content implements both.
            if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                result.putParcelable("playlist", playlist as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                result.putSerializable("playlist", playlist as Serializable)
            } else {
                // Reached only when Content implements neither interface, so reading arguments
                // fails at navigation time.
                throw UnsupportedOperationException(Content::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Equality depends only on the playlist, so actions with equal contents match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToUserPlaylistDetails) return false

            if (playlist != other.playlist) return false

            return true
        }

        override fun hashCode(): Int {
            return playlist.hashCode()
        }

        override fun toString(): String {
            return "ActionMyPlaylistsFragmentToUserPlaylistDetailsFragment(playlist=$playlist)"
        }
    }

    companion object {
        /**
         * Callers see only NavDirections.
         */
        fun toUserPlaylistDetails(playlist: Content): NavDirections =
                ActionToUserPlaylistDetails(playlist)

    }
}
