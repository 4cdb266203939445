/*
 * Reads the stored notification-enabled flag synchronously; saving collects a flag flow from the
 * remote reader and re-emits each value on a shared flow.
 */
package com.raltevia.garnezo.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.preference.BooleanRepoPreference
import app.preference.RemoteFlagReader

class NotificationViewModel(
    private val getNotificationEnabledUseCase: BooleanRepoPreference,
    private val saveNotificationEnabledUseCase: RemoteFlagReader
    ) :
    ViewModel() {


    private val tag = NotificationViewModel::class.java.simpleName
    /**
     * Has no replay or buffer, so a value emitted while nothing is subscribed is dropped.
     */
    private val enabledFlow = MutableSharedFlow<Boolean>()
    private val enabled = enabledFlow.asSharedFlow()


    fun isNotificationEnabled(): Boolean {
        return getNotificationEnabledUseCase.isRepoEnabled()
    }

    /**
     * Passes the value to observeFlag and forwards every value that flow emits.
     */
    fun saveNotificationEnabled(enabled: Boolean) {
        viewModelScope.launch {
            saveNotificationEnabledUseCase.observeFlag( enabled)
                .collect {
                    enabledFlow.emit(it)
                }
        }
    }
}
