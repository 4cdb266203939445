package app.viewmodel.names;


public final class DownloadTrackViewModelKey
{
	/**
	 * Key derived from the view model class name through Preconditions.checkNotNullFromProvides.
	 */
	public static String getDownloadTrackViewModelKey()
	{

		return dagger.internal.Preconditions.checkNotNullFromProvides(DownloadTrackViewModelName.getDownloadTrackViewModelName());

	}
}
