/*
 * Picks the ViewModelProvider.Factory used to build a ViewModel: the lazily resolved owner's
 * default factory when it offers one, else the fragment's own default factory.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AlbumDetailsViewModelFactoryProvider5(
            private val fragment: Fragment, private val r: Lazy<ViewModelStoreOwner>)
        : Function0<ViewModelProvider.Factory> {
            override fun invoke(): ViewModelProvider.Factory {
                // Reading value resolves the Lazy owner on first access.
                val owner = r.value
                val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
                // The fallback covers owners that are not HasDefaultViewModelProviderFactory.
                return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
