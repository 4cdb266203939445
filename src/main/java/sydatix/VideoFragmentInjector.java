/*
 * Injection entry point for a VideoFragment. HiltVideoBaseFragment casts its generated component
 * to this type.
 */
package sydatix;

import com.dornenix.presentaion_home.fragments.viewpagerfragments.VideoFragment;

public interface VideoFragmentInjector {
    void injectVideoFragment(VideoFragment videoFragment);
}
