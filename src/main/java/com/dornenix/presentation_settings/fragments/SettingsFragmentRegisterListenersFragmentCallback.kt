package com.dornenix.presentation_settings.fragments

/**
 * Runs the view model's confirmed action when the user confirms.
 */
internal class SettingsFragmentRegisterListenersFragmentCallback(
    private val fragment: SettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A false result leaves the view model untouched; only confirmation proceeds.
        if (value) {
            fragment.subscriptionViewModel.unsubscribeUser()
        }
    }
}
