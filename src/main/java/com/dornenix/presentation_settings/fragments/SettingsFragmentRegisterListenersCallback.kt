package com.dornenix.presentation_settings.fragments

/**
 * Callback used while registering listeners; ignores its result.
 */
internal object SettingsFragmentRegisterListenersCallback : (Boolean) -> Unit {
    /**
     * The result is ignored, whether it is true or false.
     */
    override fun invoke(value: Boolean) {}
}
