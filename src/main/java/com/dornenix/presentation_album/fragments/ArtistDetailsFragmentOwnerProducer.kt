/*
 * Casts an untyped producer's result to ViewModelStoreOwner, and the cast throws if the result is
 * null or another type.
 */
package com.dornenix.presentation_album.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class ArtistDetailsFragmentOwnerProducer(private val producer: () -> Any?) : () ->
ViewModelStoreOwner {

    public override operator fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }
}
