package com.dornenix.presentation_settings.fragments

import app.core.mapping.UiResult

/**
 * Runs the retry action carried by an error result, if there is one.
 */
internal class SettingsFragmentSetObserversFifthAction(
    private val result: UiResult<Boolean>
) : () -> Unit {
    /**
     * Throws ClassCastException unless the result is Error; a null retry does nothing.
     */
    override fun invoke() {
        (result as UiResult.NoInternetError).retry?.invoke()
    }
}
