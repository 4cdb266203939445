package com.dornenix.presentation_settings.fragments

/**
 * Retries by running the view model's confirmed action again.
 */
internal class SettingsFragmentSetObserversSecondAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        // Each call repeats the confirmed action; nothing limits how often.
        fragment.subscriptionViewModel.unsubscribeUser()
    }
}
