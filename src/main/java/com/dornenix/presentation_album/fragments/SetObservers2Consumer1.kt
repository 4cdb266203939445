/*
 * Singleton (Boolean) -> Unit callback that ignores its flag, so calling it has no effect.
 */
package com.dornenix.presentation_album.fragments

internal object SetObservers2Consumer1 : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
