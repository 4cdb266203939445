/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a null or any other type makes the
 * cast throw.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreOwnerSource12(
    private val producer: () -> Any?,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
