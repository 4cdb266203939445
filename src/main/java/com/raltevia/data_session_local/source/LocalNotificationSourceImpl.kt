/*
 * Wraps the notification-enabled flag in PreferenceStore with a setter, a plain getter and a flow.
 */
package com.raltevia.data_session_local.source

import datasource.LocalNotificationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.settings.PreferenceStore

class LocalNotificationSourceImpl(private val prefsUtils: PreferenceStore) :
    LocalNotificationSource {
    override fun setNotificationEnabled(enabled: Boolean) {
        return prefsUtils.setNotificationEnabled(enabled);
    }

    override fun isNotificationEnabled(): Boolean {
        return prefsUtils.isNotificationEnabled;
    }

    /**
     * Each collection reads the flag once, so setNotificationEnabled calls made later do not reach
     * collectors that are already running.
     */
    override fun getNotificationEnabledFlow(): Flow<Boolean?> = flow {
        emit(prefsUtils.isNotificationEnabled)
    }
}
