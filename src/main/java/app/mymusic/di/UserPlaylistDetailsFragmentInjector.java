/*
 * Declares injection of dependencies into a UserPlaylistDetailsFragment, one instance per call.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.UserPlaylistDetailsFragment;

public interface UserPlaylistDetailsFragmentInjector {
    void inject(UserPlaylistDetailsFragment userPlaylistDetailsFragment);
}
