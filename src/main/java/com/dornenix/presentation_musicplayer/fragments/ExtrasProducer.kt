/*
 * Resolves CreationExtras through a fallback chain: the caller's producer, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.dornenix.presentation_musicplayer.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
    private val extrasProducer: (() -> Any?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner Lazy is resolved only when the producer is absent or returns null.
        return extrasProducer?.invoke() as CreationExtras?
                ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }

}
