/*
 * Wraps the activity's view-model store as a no-argument supplier.
 */
package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class DashboardViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Looked up on each invocation, so no store reference is kept here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
