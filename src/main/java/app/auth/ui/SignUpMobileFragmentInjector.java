/*
 * Implemented by the fragment component to inject a SignUpMobileFragment's dependencies.
 */
package app.auth.ui;

import com.dornenix.presentation_auth.fragments.auth.SignUpMobileFragment;

public interface SignUpMobileFragmentInjector {
   void injectSignUpMobileFragment(SignUpMobileFragment fragment);
}
