/*
 * Chooses the CreationExtras used to build a view model. It takes the producer's non-null result
 * first, then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsCreationExtras14(
    private val producer: (() -> Any?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner lazy is only resolved when the producer is absent or returns null. A non-null
        // result that is not CreationExtras makes the cast throw.
        producer?.invoke()?.let {
            return it as CreationExtras
        }
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
