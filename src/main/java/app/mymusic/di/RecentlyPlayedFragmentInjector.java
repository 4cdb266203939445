/*
 * Implemented by the component object; HiltRecentlyPlayedFragmentBase casts to it to inject a
 * RecentlyPlayedFragment.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.RecentlyPlayedFragment;

public interface RecentlyPlayedFragmentInjector {
	void injectRecentlyPlayedFragment(RecentlyPlayedFragment recentlyPlayedFragment);
}
