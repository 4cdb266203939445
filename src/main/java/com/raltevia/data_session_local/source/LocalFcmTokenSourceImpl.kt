/*
 * Keeps the push token in PreferenceStore and offers it back as a Flow.
 */
package com.raltevia.data_session_local.source

import datasource.LocalFcmTokenSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.settings.PreferenceStore

class LocalFcmTokenSourceImpl(private val prefsUtils: PreferenceStore) :
    LocalFcmTokenSource {
    override suspend fun saveFcmToken(token: String) {
        prefsUtils.fcmToken = token
    }

    /**
     * This is a cold flow, so each collection reads the stored token once; a later save does not
     * reach a collector that is already running.
     */
    override fun getFcmToken(): Flow<String?> = flow {
        emit(prefsUtils.fcmToken)
    }
}
