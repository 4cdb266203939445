/*
 * Delegates to the wrapped owner function, calling it afresh on every invoke without caching.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStoreOwner

class AlbumDetailsViewModelOwnerProvider7(private val q: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return q.invoke()
    }
}
