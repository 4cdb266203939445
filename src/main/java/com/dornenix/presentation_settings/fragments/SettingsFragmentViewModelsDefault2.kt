/*
 * The producer's result is cast to ViewModelStoreOwner, and the cast fails on null or any other
 * type.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelsDefault2(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
