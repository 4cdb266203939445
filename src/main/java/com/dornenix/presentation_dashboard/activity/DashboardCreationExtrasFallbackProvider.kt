/*
 * Supplies view-model creation extras as a no-argument function: the delegate's result when one is
 * given, otherwise the activity's default extras.
 */
package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Second [CreationExtras] supplier with the same behaviour as [DashboardCreationExtrasProvider].
 */
class DashboardCreationExtrasFallbackProvider(
    private val delegate: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The fallback applies only when delegate is null.
     */
    override fun invoke(): CreationExtras =
        delegate?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
