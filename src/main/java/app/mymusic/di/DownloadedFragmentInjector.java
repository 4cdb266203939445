/*
 * Implemented by the component object; HiltDownloadedFragmentBase casts to this to inject a
 * DownloadedFragment.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.DownloadedFragment;

public interface DownloadedFragmentInjector {
    void injectDownloadedFragment(DownloadedFragment downloadedFragment);
}
