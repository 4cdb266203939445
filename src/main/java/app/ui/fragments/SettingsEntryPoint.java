/*
 * Declares the one injection hook the component must provide for SettingsFragment.
 */
package app.ui.fragments;

import com.dornenix.presentation_settings.fragments.SettingsFragment;

public interface SettingsEntryPoint {
    void inject(SettingsFragment fragment);
}
