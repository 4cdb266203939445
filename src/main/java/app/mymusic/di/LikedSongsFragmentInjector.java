/*
 * Implemented by the component object; HiltLikedSongsFragmentBase casts to it to inject a
 * LikedSongsFragment.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.LikedSongsFragment;

public interface LikedSongsFragmentInjector {
	void injectLikedSongsFragment(LikedSongsFragment likedSongsFragment);
}
