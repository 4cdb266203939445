/*
 * Adapts an untyped producer into a ViewModelStoreOwner supplier by casting whatever it returns on
 * each call.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault32(private val ownerProducer: () -> Any?) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  override operator fun invoke(): ViewModelStoreOwner {
    // Null or a non-owner value makes this cast throw.
    return ownerProducer.invoke() as ViewModelStoreOwner
  }
}
