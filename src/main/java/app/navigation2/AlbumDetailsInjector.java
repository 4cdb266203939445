/*
 * Injection hook: a component that implements it fills the fields of an AlbumDetailsFragment.
 */
package app.navigation2;

import com.dornenix.presentation_album.fragments.AlbumDetailsFragment;

public interface AlbumDetailsInjector {
    void inject(AlbumDetailsFragment fragment);
}
