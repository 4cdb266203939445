package app.viewmodel.names;


public final class ShareTrackViewModelKey
{
	/**
	 * Key derived from the view model class name through Preconditions.checkNotNullFromProvides.
	 */
	public static String getShareTrackViewModelKey()
	{

		return dagger.internal.Preconditions.checkNotNullFromProvides(ShareTrackViewModelName.getShareTrackViewModelName());

	}
}
