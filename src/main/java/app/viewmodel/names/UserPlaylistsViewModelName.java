/*
 * Returns the fully qualified class name of the user-playlists view model.
 */
package app.viewmodel.names;

public final class UserPlaylistsViewModelName
{

	public static String getUserPlaylistsViewModelName()
	{

		return "com.dornenix.presentation_contentoptions.viewmodel.UserPlaylistsViewModel";


	}

}
