package com.dornenix.presentation_settings.fragments

/**
 * Callback for the Facebook login error path; ignores its result.
 */
internal object SettingsFragmentLoginFacebookErrorCallback : (Boolean) -> Unit {
    /**
     * The login error result is dropped, so nothing follows from it here.
     */
    override fun invoke(value: Boolean) {}
}
