/*
 * Runs the retry function of a no-internet UiResult when invoked.
 */
package com.dornenix.presentation_musicplayer.fragments

import app.core.mapping.UiResult
import app.favorites.FavoriteResponse

internal class ObserverRetryAction2(
    private val result: UiResult<FavoriteResponse>?
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    /**
     * Any result that is not NoInternetError, including null, makes the cast throw; a null retry
     * is skipped.
     */
    fun invokeCallback() {
        (result as UiResult.NoInternetError).retry?.invoke()
    }

}
