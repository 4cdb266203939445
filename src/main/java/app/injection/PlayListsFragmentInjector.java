/*
 * Single-method interface the Hilt component is cast to, to inject PlayListsFragment.
 */
package app.injection;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment;

public interface PlayListsFragmentInjector {
    void injectPlayListsFragment(PlayListsFragment fragment);
}
