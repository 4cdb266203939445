/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner producer; a result of any other type
 * throws ClassCastException.
 */
package com.dornenix.presentation_musicplayer.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducer2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
