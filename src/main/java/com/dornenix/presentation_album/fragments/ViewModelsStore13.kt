/*
 * Supplies the owner's view model store; reading the lazy initializes the owner if it is not yet
 * resolved.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStore13(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke() = ownerLazy.value.viewModelStore
}
