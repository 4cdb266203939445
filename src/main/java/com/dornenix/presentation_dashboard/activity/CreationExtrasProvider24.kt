/*
 * Supplies CreationExtras as a function. Each call runs the producer again, and a null producer or
 * a null result falls back to the activity's default extras.
 */
package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider24(private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras=extrasProducer?.invoke() ?: 
        activity.defaultViewModelCreationExtras
}
