/*
 * Returns the owner's default view-model factory when the owner has one, and otherwise falls back
 * to the fragment's default factory.
 */
package com.dornenix.presentation_settings.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelsDefault15(private val f: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner if needed, and the safe cast yields null when the owner has no
        // default factory.
        val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: f.defaultViewModelProviderFactory
    }
}
