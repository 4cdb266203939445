/*
 * Supplies CreationExtras on demand, resolving the owner only when the caller's producer yields
 * nothing.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the supplied extras, else the owner's default extras, else empty extras.
 */
class PlayListDetailsFragmentViewModelsDefault19(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls through, so lazyOwner is read only on this
        // fallback path.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazyOwner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            // Owners without a default factory contribute no extras.
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
