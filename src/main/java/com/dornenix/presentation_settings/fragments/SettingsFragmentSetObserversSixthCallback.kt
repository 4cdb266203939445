package com.dornenix.presentation_settings.fragments

/**
 * Restarts the host activity with its own intent.
 */
internal class SettingsFragmentSetObserversSixthCallback(
    private val fragment: SettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The intent is read before finish so the relaunch reuses it; the flag is ignored.
        val intent = fragment.requireActivity().intent
        fragment.requireActivity().finish()
        fragment.startActivity(intent)
    }
}
