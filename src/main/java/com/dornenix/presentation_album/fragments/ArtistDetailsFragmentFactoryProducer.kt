/*
 * Chooses the ViewModelProvider.Factory for view model creation, using the fragment's default
 * factory whenever the lazily resolved owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ArtistDetailsFragmentFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    public override operator fun invoke(): ViewModelProvider.Factory {
        // The local shadows the Lazy field, and reading value resolves the owner during this call.
        val owner = owner.value
        // Falls back to the fragment's factory when the owner supplies none
        val factoryPromise = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }
}
