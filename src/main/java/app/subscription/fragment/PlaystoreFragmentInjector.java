package app.subscription.fragment;

import com.dornenix.presentation_subscription.fragments.viewpagerfragments.PlaystoreFragment;

// Injects the dependencies of a PlaystoreFragment.
public interface PlaystoreFragmentInjector {
    /**
     * Called once per fragment instance from the Hilt base fragment's attach path.
     */
    void injectPlaystoreFragment(PlaystoreFragment legacyFragment);
}
