/*
 * Gives the ViewModelStore of a lazily resolved owner, so the owner is found only once a store is
 * needed.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault8(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0),
  () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    // The Lazy computes the owner once and caches it for subsequent calls.
    val ownerProducer = ownerLazy.value
    return ownerProducer.viewModelStore
  }
}
