/*
 * Supplies CreationExtras on demand: caller-supplied extras win, otherwise the lazily resolved
 * owner decides.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the supplied extras, else the owner's default extras, else empty extras.
 */
class PlayListDetailsFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer may be absent or may return null, and either case falls through to the
        // owner.
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }

        // The Lazy is initialized only here, so a non-null producer result never resolves the
        // owner.
        val owner = lazyOwner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            // Owners without a default factory contribute no extras.
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
