package app.viewmodel.names;

import km.a_2;

public final class ShareTrackViewModelKey implements a_2
{
	/**
	 * Key derived from the view model class name through gm.b_2.c.
	 */
	public static String getShareTrackViewModelKey()
	{

		return gm.b_2.c(ShareTrackViewModelName.getShareTrackViewModelName());

	}
}
