package app.viewmodel.names;


public final class UserPlaylistsViewModelKey
{
	/**
	 * Key derived from the view model class name through Preconditions.checkNotNullFromProvides.
	 */
	public static String getUserPlaylistsViewModelKey()
	{

		return dagger.internal.Preconditions.checkNotNullFromProvides(UserPlaylistsViewModelName.getUserPlaylistsViewModelName());

	}
}
