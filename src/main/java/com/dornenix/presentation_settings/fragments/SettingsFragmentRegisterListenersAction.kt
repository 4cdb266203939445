package com.dornenix.presentation_settings.fragments

/**
 * Action used while registering listeners; does nothing.
 */
internal object SettingsFragmentRegisterListenersAction : () -> Unit {
    /**
     * Invoking this has no effect; callers get a plain no-op.
     */
    override fun invoke() {}
}
