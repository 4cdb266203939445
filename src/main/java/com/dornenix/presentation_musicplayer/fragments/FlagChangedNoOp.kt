/*
 * Singleton Boolean callback whose invocation does nothing with the passed flag.
 */
package com.dornenix.presentation_musicplayer.fragments

internal object FlagChangedNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean){
      onFlagChanged(p1)
    }

    fun onFlagChanged(isChanged: Boolean) {

    }

}
