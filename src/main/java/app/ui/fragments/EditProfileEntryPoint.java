/*
 * Declares the one injection hook the component must provide for EditProfileFragment.
 */
package app.ui.fragments;

import com.dornenix.presentation_settings.fragments.EditProfileFragment;

public interface EditProfileEntryPoint  {
    void inject(EditProfileFragment fragment);
}
