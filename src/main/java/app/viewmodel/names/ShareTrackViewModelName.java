/*
 * Returns the fully qualified class name of the share-track view model.
 */
package app.viewmodel.names;

public final class ShareTrackViewModelName
{

	public static String getShareTrackViewModelName()
	{

		return "com.dornenix.presentation_contentoptions.viewmodel.ShareTrackViewModel";

	}

}
