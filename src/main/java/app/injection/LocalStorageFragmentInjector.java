/*
 * Single-method interface the Hilt component is cast to, to inject LocalStorageFragment.
 */
package app.injection;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.LocalStorageFragment;

public interface LocalStorageFragmentInjector {
    void injectLocalStorageFragment(LocalStorageFragment fragment);
}
