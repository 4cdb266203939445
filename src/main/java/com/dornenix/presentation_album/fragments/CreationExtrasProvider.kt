/*
 * Supplies CreationExtras on demand as a no-argument function, choosing between an optional
 * producer and the owner held in a lazy value.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Prefers the given extras; only then resolves the owner for its default extras.
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<*>
) : () -> CreationExtras {
    private fun provideExtras(): CreationExtras {
        // When the producer returns non-null extras, the method returns early and the lazy owner
        // is not read.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazy.value as ViewModelStoreOwner
        // An owner without a default factory yields CreationExtras.Empty instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    override fun invoke(): CreationExtras = provideExtras()
}
