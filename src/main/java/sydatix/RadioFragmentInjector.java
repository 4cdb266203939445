/*
 * Injection entry point for a RadioFragment. HiltRadioBaseFragment casts its generated component
 * to this type.
 */
package sydatix;

import com.dornenix.presentaion_home.fragments.viewpagerfragments.RadioFragment;

public interface RadioFragmentInjector {
    void injectRadioFragment(RadioFragment radioFragment);
}
