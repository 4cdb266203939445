package com.dornenix.presentation_settings.fragments

/**
 * Observer callback that ignores its result.
 */
internal object SettingsFragmentSetObserversThirdCallback : (Boolean) -> Unit {
    /**
     * Either result is ignored, so this observer triggers nothing.
     */
    override fun invoke(value: Boolean) {
    }
}
