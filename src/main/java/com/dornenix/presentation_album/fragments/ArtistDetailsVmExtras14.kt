/*
 * Picks the CreationExtras for building a ViewModel. A caller-supplied producer comes first, then
 * the lazily resolved owner's defaults, then CreationExtras.Empty.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ArtistDetailsVmExtras14(private val extrasProducer: (() -> Any?)?,
private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var extras: CreationExtras? = null
        // A non-null producer result is returned at once and ownerLazy is never read; a null
        // result falls through to the owner.
        if (producer != null) {
            extras = producer() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerLazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        extras = if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else null
        // An owner that does not implement HasDefaultViewModelProviderFactory ends here, so the
        // method never returns null.
        if (extras == null) {
            extras = CreationExtras.Empty
        }
        return extras
    }
}
