/*
 * Implemented by the fragment component to inject dependencies into a
 * MobileNumberVerificationFragment instance.
 */
package app.auth.ui;

import com.dornenix.presentation_auth.fragments.auth.MobileNumberVerificationFragment;

public interface MobileNumberVerificationFragmentInjector {
    void injectMobileNumberVerificationFragment(MobileNumberVerificationFragment fragment);
}
