package com.dornenix.presentation_album.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments bundle.
 *
 * @throws IllegalStateException when the fragment has no arguments.
 */
class PlayListDetailsNavArgs(private val fragment: Fragment) : () -> Bundle {
    /**
     * Reads arguments on every call, so it must not run before they are set.
     */
    override fun invoke(): Bundle {
        val result = fragment.arguments
        if (result != null) {
            return result
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
