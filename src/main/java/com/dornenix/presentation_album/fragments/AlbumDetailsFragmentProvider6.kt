/*
 * Holds one Fragment and returns that same instance on every call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment

class AlbumDetailsFragmentProvider6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
