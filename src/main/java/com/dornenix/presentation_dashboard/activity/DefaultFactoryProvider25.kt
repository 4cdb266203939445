/*
 * Returns the activity's defaultViewModelProviderFactory each time it is invoked, so the factory
 * can be passed as a function.
 */
package com.dornenix.presentation_dashboard.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider25(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory=activity.defaultViewModelProviderFactory
}
