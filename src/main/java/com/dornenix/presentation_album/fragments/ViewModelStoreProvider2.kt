/*
 * Returns the view model store of the owner held in a lazy value, initializing that value on the
 * first call.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val lazy: Lazy<*>
) : () -> ViewModelStore {
    private fun provideStore(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore

    override fun invoke(): ViewModelStore = provideStore()
}
