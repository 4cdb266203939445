/*
 * Injection target that the JazzCashWebViewFragment base class casts its generated component to.
 */
package app.ui.fragment;

import com.dornenix.presentation_subscription.fragments.JazzCashWebViewFragment;

public interface JazzCashWebViewFragmentComponent  {
  void inject(JazzCashWebViewFragment jazzCashWebViewFragment);

}
