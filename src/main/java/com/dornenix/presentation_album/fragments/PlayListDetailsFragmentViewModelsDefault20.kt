/*
 * Chooses a ViewModelProvider.Factory on demand, preferring the lazily resolved owner's default
 * factory over the fragment's.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, else the fragment's.
 */
class PlayListDetailsFragmentViewModelsDefault20(
    private val thisRef: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the Lazy on first use, so the owner must be obtainable when
        // this runs.
        val owner = lazyOwner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            thisRef.defaultViewModelProviderFactory
    }
}
