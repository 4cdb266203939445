/*
 * Returns the same fragment it was built with on every call.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment

internal class ArtistDetailsFragmentFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    public override operator fun invoke(): Fragment = fragment
}
