package app.subscription.fragment;

import com.dornenix.presentation_subscription.fragments.viewpagerfragments.JazzCashFragment;

// Injects the dependencies of a JazzCashFragment.
public interface JazzCashFragmentInjector {
    /**
     * Called once per fragment instance from the Hilt base fragment's attach path.
     */
    void injectJazzCashFragment(JazzCashFragment legacyFragment);
}
