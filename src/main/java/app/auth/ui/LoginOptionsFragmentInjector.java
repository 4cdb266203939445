/*
 * Lets the fragment component inject dependencies into a LoginOptionsFragment.
 */
package app.auth.ui;

import com.dornenix.presentation_auth.fragments.auth.LoginOptionsFragment;

public interface LoginOptionsFragmentInjector {
   void injectLoginOptionsFragment(LoginOptionsFragment fragment);
}
