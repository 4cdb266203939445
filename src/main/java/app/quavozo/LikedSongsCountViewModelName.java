/*
 * Returns the fixed fully qualified LikedSongsCountViewModel class name string.
 */
package app.quavozo;

public final class LikedSongsCountViewModelName {

    public static String getClassName() {
        return "com.dornenix.presentaion_mymusic.viewmodels.LikedSongsCountViewModel";
    }
}
