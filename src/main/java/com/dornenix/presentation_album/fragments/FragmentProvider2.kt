/*
 * Wraps a fixed fragment as a function that returns that same instance on every call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment
) : () -> Fragment {
    private fun fragment(): Fragment = fragment

    override fun invoke(): Fragment = fragment()
}
