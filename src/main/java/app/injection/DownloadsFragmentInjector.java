/*
 * Single-method interface the Hilt component is cast to, to inject DownloadsFragment.
 */
package app.injection;

import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.DownloadsFragment;

public interface DownloadsFragmentInjector {
    void injectDownloadsFragment(DownloadsFragment fragment);
}
