/*
 * Resolves the ViewModelProvider.Factory for a view model from an owner held in a lazy value, and
 * reads that value again on each call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory, falling back to the fragment's own.
class ViewModelFactoryProvider1(
    private val fragment: Fragment,
    private val lazy: Lazy<*>
) : () -> ViewModelProvider.Factory {
    private fun provideFactory(): ViewModelProvider.Factory {
        // Reading lazy.value starts the owner's initialization on first use. If the value is not a
        // ViewModelStoreOwner, the cast throws ClassCastException.
        val owner = lazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory = provideFactory()
}
