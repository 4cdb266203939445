package app.subscription.fragment;

import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment;

// Injects the dependencies of an OtherBillingFragment.
public interface OtherBillingFragmentInjector {
    /**
     * Called once per fragment instance from the Hilt base fragment's attach path.
     */
    void injectOtherBillingFragment(OtherBillingFragment legacyFragment);
}
