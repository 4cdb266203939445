/*
 * Determines the CreationExtras for a view model: the given producer's result, else the owner's
 * defaults, else CreationExtras.Empty.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
  override operator fun invoke(): CreationExtras {
    // Example: a producer is supplied, so its extras are returned and the owner is never resolved
    // by this call.
    var defaultViewModelCreationExtras: CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    return defaultViewModelCreationExtras
  }
}
