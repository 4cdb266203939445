/*
 * Builds the CreationExtras used when creating a view model, touching the lazy owner only if the
 * explicit producer is missing or returns null.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ArtistDetailsFragmentExtrasProducer(private val producer: (() -> CreationExtras?)?,
		private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    public override operator fun invoke(): CreationExtras {
        // Explicit producer first, then the owner's default extras, then empty extras
        val extrasPromise = producer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // Always non-null, because empty extras end the chain.
        return extrasPromise
    }
}
