/*
 * Singleton no-argument callback; invoking it performs no action at all.
 */
package com.dornenix.presentation_musicplayer.fragments

internal object SetDataNoOpAction : () -> Unit {
    override fun invoke(): Unit {
        noOp()
    }

    fun noOp() {}


}
