/*
 * Injection hook: a component that implements it fills the fields of a PlayListDetailsFragment.
 */
package app.navigation2;

import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;

public interface PlayListDetailsInjector {
    void inject(PlayListDetailsFragment fragment);
}
