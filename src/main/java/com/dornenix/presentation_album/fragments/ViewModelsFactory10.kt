/*
 * Supplies a ViewModelProvider.Factory for view model creation, resolving the lazy owner on every
 * call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the fragment's one.
 */
class ViewModelsFactory10(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelProvider.Factory) {
    /**
     * An owner that implements only ViewModelStoreOwner, without
     * HasDefaultViewModelProviderFactory, makes the safe cast yield null, so the fragment's
     * default factory is returned instead.
     */
    override fun invoke() = ownerLazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
