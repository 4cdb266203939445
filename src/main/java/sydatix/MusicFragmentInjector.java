/*
 * Injection entry point for a MusicFragment. HiltMusicBaseFragment casts its generated component
 * to this type.
 */
package sydatix;

import com.dornenix.presentaion_home.fragments.viewpagerfragments.MusicFragment;

public interface MusicFragmentInjector {
    void injectMusicFragment(MusicFragment musicFragment);
}
