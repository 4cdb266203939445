/*
 * Builds navigation directions without arguments for the My Music destinations. Each Factory
 * method wraps one ViewIds action id in a new ActionOnlyNavDirections and is reached through the
 * shared Companion instance.
 */
package app.mymusic.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.ViewIds;

public final class MyMusicNavigationFactory {

	/**
	 * The single shared Factory; the marker constructor accepts null and only delegates to the
	 * private one.
	 */
	public static final Factory Companion = new Factory(null);

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Each call returns a new object carrying only the action id, with an empty argument
		 * bundle.
		 */
		public final NavDirections songsRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionSongs);
		}

		public final NavDirections albumsRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionAlbums);
		}

		public final NavDirections artistsRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionArtists);
		}

		public final NavDirections playlistsRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionPlaylists);
		}

		public final NavDirections recentlyPlayedRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionRecentlyPlayed);
		}

		public final NavDirections downloadedRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionDownloaded);
		}

		public final NavDirections userPlaylistRoute() {
			return new ActionOnlyNavDirections(ViewIds.actionUserPlaylist);
		}
	}
}
