/*
 * Supplier that always returns the same fragment it was constructed with.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment

class ViewModelsFragmentSource11(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment
}
