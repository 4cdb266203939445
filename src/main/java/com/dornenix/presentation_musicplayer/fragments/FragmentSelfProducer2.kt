/*
 * Producer lambda that always returns the fragment it was constructed with.
 */
package com.dornenix.presentation_musicplayer.fragments

import androidx.fragment.app.Fragment

class FragmentSelfProducer2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
