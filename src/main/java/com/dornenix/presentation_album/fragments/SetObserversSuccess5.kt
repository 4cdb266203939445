package com.dornenix.presentation_album.fragments

import app.core.mapping.UiResult
import app.favorites.FavoriteResponse

// Runs the retry callback carried by a no-internet result, if there is one.
private class SetObserversSuccess5(
    private val result: UiResult<FavoriteResponse>
) : () -> Unit {
    /**
     * Throws ClassCastException unless the result is a NoInternetError; a null retry does nothing.
     */
    private fun runSuccessCallback() {
        (result as UiResult.NoInternetError).retry?.invoke()
    }

    override fun invoke() = runSuccessCallback()
}
