/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment

class PlayListDetailsFragmentViewModelsDefault6(
    private val thisRef: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisRef
}
