/*
 * Supplies the ViewModelStore of a lazily resolved owner, deferring the owner lookup until a store
 * is requested.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  Lambda<ViewModelStore>(0),
  () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore {
    // Reading value resolves the owner on first access and reuses it afterwards.
    val ownerProducer = ownerLazy.value
    return ownerProducer.viewModelStore
  }
}
