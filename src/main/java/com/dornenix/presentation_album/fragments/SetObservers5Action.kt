/*
 * Re-runs the retry lambda held by a NoInternetError result, and does nothing if it is null.
 */
package com.dornenix.presentation_album.fragments

import app.favorites.FavoriteResponse
import app.core.mapping.UiResult

internal class SetObservers5Action(private val result: UiResult<FavoriteResponse>) : () -> Unit {
    override fun invoke() {
        // The result must be NoInternetError, or this cast throws ClassCastException.
        val invoke = (result as UiResult.NoInternetError).retry
        if (invoke != null) {
            invoke()
        }
    }
}
