/*
 * Calls the producer on every invocation and casts the result to ViewModelStoreOwner, throwing if
 * it is null or another type.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerCast1(
    private val producer: () -> Any?
) : () -> ViewModelStoreOwner {
    private fun provideOwner(): ViewModelStoreOwner = producer() as ViewModelStoreOwner

    override fun invoke(): ViewModelStoreOwner = provideOwner()
}
