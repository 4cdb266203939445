/*
 * Returns the ViewModelStore of a lazily resolved owner; the first invoke resolves it, and later
 * calls reuse that owner.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AlbumDetailsViewModelStoreProvider3(private val q: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return q.value.viewModelStore
    }

}
