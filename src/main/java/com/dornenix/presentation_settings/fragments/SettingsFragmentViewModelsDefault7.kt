/*
 * Wraps an untyped producer so it yields a ViewModelStoreOwner, casting the produced value on
 * every call.
 */
package com.dornenix.presentation_settings.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault7(private val ownerProducer: () -> Any?) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  override operator fun invoke(): ViewModelStoreOwner {
    // Null or any non-owner value fails this cast with an exception.
    return ownerProducer.invoke() as ViewModelStoreOwner
  }
}
