/*
 * Returns the ViewModelProvider.Factory for a view model, using the owner's default factory if it
 * has one and the fragment's default factory otherwise.
 */
package com.dornenix.presentation_settings.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault40(private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory {
    // Example: when the owner is this fragment itself and implements
    // HasDefaultViewModelProviderFactory, its own default factory is used and the fallback is
    // skipped.
    var defaultFactory: ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    return defaultFactory
  }
}
