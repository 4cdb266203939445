package app.subscription.fragment;

import com.dornenix.presentation_subscription.fragments.viewpagerfragments.MobileBillingFragment;

// Injects the dependencies of a MobileBillingFragment.
public interface MobileBillingFragmentInjector {
    /**
     * Called once per fragment instance from the Hilt base fragment's attach path.
     */
    void injectMobileBillingFragment(MobileBillingFragment legacyFragment);
}
