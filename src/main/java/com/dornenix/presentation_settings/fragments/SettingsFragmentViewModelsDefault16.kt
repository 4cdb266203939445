/*
 * Each call returns the fragment captured at construction, unchanged.
 */
package com.dornenix.presentation_settings.fragments

import androidx.fragment.app.Fragment

class SettingsFragmentViewModelsDefault16(private val f: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = f
}
