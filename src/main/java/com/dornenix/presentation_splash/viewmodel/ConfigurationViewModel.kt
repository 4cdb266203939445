/*
 * Fetches the app configuration, keeps the latest converted result as observable state and logs
 * the country outcome to analytics. getSession maps each use case response to a UiResult and
 * stores it. It then logs either the country id or the error message and code.
 */
package com.dornenix.presentation_splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.IsLoggedInUseCase
import app.config.Configurations
import app.core.mapping.UiResult
import com.raltevia.domain_session.usecases.GetConfigurationsUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import splashconverters.ConfigurationConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ConfigurationViewModel(
    private val configurationConverter: ConfigurationConverter,
    private val sessionUseCase: GetConfigurationsUseCase,
    private val isUserLoggedInUseCase: IsLoggedInUseCase,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {
    /**
     * Starts at Idle, so collectors get a value before getSession has run.
     */
    private val mutableState: MutableStateFlow<UiResult<Configurations>> = MutableStateFlow(UiResult.Idle)
    val state: StateFlow<UiResult<Configurations>> = mutableState

    /**
     * Each call starts its own collection, and every collection writes the same state.
     */
    fun getSession(){
        viewModelScope.launch {
            sessionUseCase.execute(
                request = GetConfigurationsUseCase.GetConfigurationsRequest()
            ).map { response ->
                configurationConverter.convert(response)
            }.collect {
                mutableState.value = it
                // Results other than Success or Error, such as Idle, update the state without an
                // analytics event.
                if (it is UiResult.Success)
                    analyticsLogger.countryCodeEvent(it.data.countryId)
                else if (it is UiResult.Error)
                    analyticsLogger.countryCodeFailureEvent(it.errorMessage, it.errorCode)
            }
        }
    }
}
