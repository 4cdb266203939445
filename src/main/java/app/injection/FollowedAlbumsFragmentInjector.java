/*
 * Single-method interface the Hilt component is cast to, to inject FollowedAlbumsFragment.
 */
package app.injection;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedAlbumsFragment;

public interface FollowedAlbumsFragmentInjector {
    void injectFollowedAlbumsFragment(FollowedAlbumsFragment fragment);
}
