/*
 * Retry callback built from a UiResult: invoke treats the result as NoInternetError and runs its
 * retry action, doing nothing if retry is null.
 */
package com.dornenix.presentation_album.fragments

import app.core.mapping.UiResult
import app.favorites.FavoriteResponse
import kotlin.jvm.internal.Lambda

internal class ArtistDetailsPendingAction5(private val result: UiResult<FavoriteResponse>) : Lambda<Unit>(0), () -> Unit {
    /**
     * Any other UiResult subtype makes this cast throw ClassCastException.
     */
    fun runPendingAction() {
        (result as UiResult.NoInternetError).retry?.invoke()
    }

    override fun invoke() = runPendingAction()
}
