/*
 * Produces CreationExtras for ViewModel creation: the caller-given function's result first, else
 * the lazily resolved owner's default extras.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AlbumDetailsViewModelExtrasProvider9(
            private val q: Function0<CreationExtras>?,
            private val r: Lazy<ViewModelStoreOwner>)
: Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // A non-null result returns early, so the Lazy owner is not resolved on that path.
            this.q?.invoke()?.let { return it }
            val owner = r.value
            val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
            // Owners lacking defaults yield Empty.
            return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
