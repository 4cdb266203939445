/*
 * Singleton (Boolean) -> Unit callback that ignores its flag, so calling it has no effect.
 */
package com.dornenix.presentation_album.fragments

internal object SetObservers1Consumer : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
