/*
 * Returns the activity's viewModelStore each time it is invoked, so the store can be passed as a
 * function.
 */
package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore=activity.viewModelStore
}
