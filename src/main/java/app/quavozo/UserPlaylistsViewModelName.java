/*
 * Returns the fixed fully qualified UserPlaylistsViewModel class name string.
 */
package app.quavozo;

public final class UserPlaylistsViewModelName {

    public static String getClassName() {
        return "com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel";
    }
}
