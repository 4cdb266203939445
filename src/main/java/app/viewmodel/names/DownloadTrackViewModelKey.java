package app.viewmodel.names;

import km.a_2;

public final class DownloadTrackViewModelKey implements a_2
{
	/**
	 * Key derived from the view model class name through gm.b_2.c.
	 */
	public static String getDownloadTrackViewModelKey()
	{

		return gm.b_2.c(DownloadTrackViewModelName.getDownloadTrackViewModelName());

	}
}
