/*
 * Builds the lookup key for a view model by passing its fully qualified class name to
 * StringKeys.keyOf.
 */
package app.album.viewmodel;

import androidx.annotation.NonNull;

import app.strings.StringKeys;

import app.keys.ViewModelKey;

public final class PlaylistDetailsViewModelKey implements ViewModelKey {
    @NonNull
    public static String getKey() {
        return StringKeys.keyOf(PlaylistDetailsViewModelName.getClassName());
    }
}
