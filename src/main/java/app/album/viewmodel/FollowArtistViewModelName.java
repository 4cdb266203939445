package app.album.viewmodel;

import androidx.annotation.NonNull;

/**
 * The fully qualified name of the view model class as a String value.
 */
public final class FollowArtistViewModelName {
    @NonNull
    public static String getClassName() {
        // The literal must match the view model's real class name for StringKeys lookups to match.
        return "com.dornenix.presentation_album.viewmodel.FollowOrUnfollowArtistViewModel";
    }
}
