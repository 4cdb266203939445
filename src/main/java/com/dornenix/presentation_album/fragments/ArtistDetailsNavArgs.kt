/*
 * Supplies the fragment's arguments Bundle on demand and fails with an IllegalStateException
 * naming the fragment when no arguments were set.
 */
package com.dornenix.presentation_album.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArtistDetailsNavArgs(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle =
            this.fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}
