/*
 * Returns the fully qualified class name of the download-track view model.
 */
package app.viewmodel.names;

public final class DownloadTrackViewModelName
{
	public static String getDownloadTrackViewModelName()
	{


		return "com.dornenix.presentation_contentoptions.viewmodel.DownloadTrackViewModel";


	}
}
