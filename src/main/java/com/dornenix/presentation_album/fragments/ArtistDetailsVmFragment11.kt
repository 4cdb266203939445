/*
 * Producer that returns the same captured Fragment on every invoke and never creates a new one.
 */
package com.dornenix.presentation_album.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArtistDetailsVmFragment11(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
