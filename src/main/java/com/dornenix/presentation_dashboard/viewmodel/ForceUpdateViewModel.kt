/*
 * Asks the configurations use case whether an update must be forced and emits the answer as a
 * one-off boolean event. Converted results other than success are ignored, so nothing is emitted
 * for them.
 */
package com.dornenix.presentation_dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import com.raltevia.domain_session.usecases.GetConfigurationsUseCase
import splashconverters.ConfigurationConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ForceUpdateViewModel(
    private val getForceInAppUpdateUseCase: GetConfigurationsUseCase,
    private val configurationConverter: ConfigurationConverter,
) : ViewModel() {
    /**
     * No replay: a value emitted while nobody collects is lost, so collect before calling
     * getShouldForceUpdate.
     */
    private val mutableShouldForceUpdate = MutableSharedFlow<Boolean>()
    val shouldForceUpdate = mutableShouldForceUpdate.asSharedFlow()

    fun getShouldForceUpdate() {
        viewModelScope.launch {
            getForceInAppUpdateUseCase.execute(GetConfigurationsUseCase.GetConfigurationsRequest())
                .map { configurationConverter.convert(it) }
                .collect {
                    // A missing forceUpdate flag counts as false, because the check compares
                    // against true.
                    when (it) {
                        // Only successful configuration results decide whether to force an update.
                        is UiResult.Success -> mutableShouldForceUpdate.emit(it.data.forceUpdate == true)
                        else -> {
                        }
                    }
                }
        }
    }
}
