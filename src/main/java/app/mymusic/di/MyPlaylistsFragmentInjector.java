/*
 * Implemented by the component object; HiltMyPlaylistsFragmentBase casts to it to inject a
 * MyPlaylistsFragment.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.MyPlaylistsFragment;

public interface MyPlaylistsFragmentInjector {
	void injectMyPlaylistsFragment(MyPlaylistsFragment myPlaylistsFragment);
}
