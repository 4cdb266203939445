/*
 * Wraps a fragment as a no-argument function that hands back that same fragment on each call.
 */
package com.dornenix.presentation_settings.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class SettingsFragmentViewModelsDefault31(private val fragment: Fragment) : Lambda<Fragment>(0),
    () -> Fragment {
  override operator fun invoke(): Fragment {
    return fragment
  }
}
