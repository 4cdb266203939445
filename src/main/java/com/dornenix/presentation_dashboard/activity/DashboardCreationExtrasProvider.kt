package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] for a view model: uses [delegate] when it is set and returns a value,
 * otherwise the activity's default extras.
 */
class DashboardCreationExtrasProvider(
    private val delegate: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The activity default is read on each call, not captured at construction, so it reflects the
     * activity's current extras.
     */
    override fun invoke(): CreationExtras =
        delegate?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
