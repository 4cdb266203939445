package app.viewmodel.names;

import km.a_2;

public final class UserPlaylistsViewModelKey implements a_2
{
	/**
	 * Key derived from the view model class name through gm.b_2.c.
	 */
	public static String getUserPlaylistsViewModelKey()
	{

		return gm.b_2.c(UserPlaylistsViewModelName.getUserPlaylistsViewModelName());

	}
}
