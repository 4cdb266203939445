/*
 * Declares the one injection hook the component must provide for AudioQualitySettingFragment.
 */
package app.ui.fragments;

import com.dornenix.presentation_settings.fragments.AudioQualitySettingFragment;

public interface AudioQualitySettingEntryPoint {
    void inject(AudioQualitySettingFragment fragment);
}
