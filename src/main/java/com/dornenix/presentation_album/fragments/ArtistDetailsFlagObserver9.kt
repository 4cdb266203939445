/*
 * Singleton (Boolean) -> Unit callback: invoke takes true or false, returns Unit and changes no
 * state.
 */
package com.dornenix.presentation_album.fragments

import kotlin.jvm.internal.Lambda

internal object ArtistDetailsFlagObserver9 : Lambda<Unit>(1), (Boolean) -> Unit {
    fun consumeFlag(flag: Boolean) {}

    override fun invoke(flag: Boolean) = consumeFlag(flag)
}
