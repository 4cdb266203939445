/*
 * Returns the ViewModelStore of a lazily held owner, resolving the Lazy on first access if that
 * has not happened yet.
 */
package com.dornenix.presentation_musicplayer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
