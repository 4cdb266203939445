/*
 * Returns the ViewModelStore of a lazily resolved owner, initializing that Lazy on first call.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlayListDetailsFragmentViewModelsDefault8(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
