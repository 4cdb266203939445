/*
 * Wraps an owner producer as a function object; each invoke calls the producer again and caches
 * nothing.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStoreOwner

class PlayListDetailsFragmentViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
