/*
 * Yields the ViewModelStore of the lazily resolved owner, so view models are kept in that owner's
 * store.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ArtistDetailsFragmentStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    public override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
