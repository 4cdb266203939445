package app.evreto.di;

import com.dornenix.presentation_evreto.fragments.EvreToFragment;

/**
 * Implemented by the Hilt component to inject EvreToFragment.
 */
public interface EvreToInjector {
    void inject(EvreToFragment evreToFragment);
}
