/*
 * Supplies creation extras in order of preference: the producer's extras, then the owner's default
 * extras, then the empty extras.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SettingsFragmentViewModelsDefault14(
    private val extrasProducer: (() -> Any?)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer or a null result falls through to the owner, while a non-null result
        // that is not CreationExtras fails the cast.
        val extras = extrasProducer?.invoke() as CreationExtras?
        if (extras != null) return extras
        val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
