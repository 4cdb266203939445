/*
 * Returns the fixed fully qualified DownloadedSongsViewModel class name string.
 */
package app.quavozo;

public final class DownloadedSongsViewModelName {

    public static String getClassName() {
        return "com.dornenix.presentaion_mymusic.viewmodels.DownloadedSongsViewModel";
    }
}
