/*
 * Reads and saves the notification preference for the settings screen. isNotificationEnabled
 * answers synchronously from the preference. saveNotificationEnabled logs an analytics event, then
 * relays each value from observeFlag into a shared flow that callers get through
 * getNotificationEnabled.
 */
package com.dornenix.presentation_settings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornenix.analytics.analytics.AnalyticsLogger
import app.preference.BooleanRepoPreference
import app.preference.RemoteFlagReader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val getNotificationEnabledUseCase: BooleanRepoPreference,
    private val saveNotificationEnabledUseCase: RemoteFlagReader,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel() {
    private val tag = NotificationViewModel::class.java.simpleName
    /**
     * Has no replay, so only collectors already subscribed at the moment of emission receive a
     * value.
     */
    private val mutableNotificationEnabled = MutableSharedFlow<Boolean>()
    private val notificationEnabled = mutableNotificationEnabled.asSharedFlow()

    fun getNotificationEnabled() = notificationEnabled

    fun isNotificationEnabled() = getNotificationEnabledUseCase.isRepoEnabled()

    fun saveNotificationEnabled(enabled: Boolean) {
        viewModelScope.launch {

            analyticsLogger.notificationStatusEvent(enabled)

            // Every call starts a further collection in viewModelScope, and earlier collections
            // are not cancelled here.
            saveNotificationEnabledUseCase.observeFlag(enabled).collect {
                mutableNotificationEnabled.emit(it)
            }
        }
    }
}
