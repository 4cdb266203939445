/*
 * Single-method interface the Hilt component is cast to, to inject FollowedArtistsFragment.
 */
package app.injection;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedArtistsFragment;

public interface FollowedArtistsFragmentInjector {
    void injectFollowedArtistsFragment(FollowedArtistsFragment fragment);
}
