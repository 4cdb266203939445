/*
 * Returns the fragment's arguments bundle when invoked, so the bundle is read at call time, not at
 * construction.
 */
package com.dornenix.presentation_album.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Null arguments raise IllegalStateException naming the fragment.
     */
    private fun requireArguments(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Bundle = requireArguments()
}
