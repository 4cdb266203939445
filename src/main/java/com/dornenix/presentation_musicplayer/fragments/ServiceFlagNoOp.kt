/*
 * Singleton Boolean callback that discards the service flag it receives.
 */
package com.dornenix.presentation_musicplayer.fragments

internal object ServiceFlagNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean){
       onServiceFlagChanged(p1)
    }

    fun onServiceFlagChanged(isServiceFlag: Boolean) {

    }

}
