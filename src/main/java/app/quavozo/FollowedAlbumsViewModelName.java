/*
 * Returns the fixed fully qualified FollowedAlbumsViewModel class name string.
 */
package app.quavozo;

public final class FollowedAlbumsViewModelName {

    public static String getClassName() {
        return "com.dornenix.presentaion_mymusic.viewmodels.FollowedAlbumsViewModel";
    }
}
