/*
 * Returns the owner's view-model store, and the lazy owner is resolved on the first call.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelsDefault23(private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.value.viewModelStore
}
