/*
 * Reads and writes mobile numbers through two PreferenceStore properties, mobileNumber and
 * mobileNumberHe. Each can be read directly or as a flow that emits one value.
 */
package com.raltevia.data_session_local.source

import datasource.LocalMobileNumberSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.settings.PreferenceStore

class LocalMobileNumberSourceImpl(private val prefsUtils: PreferenceStore) :
    LocalMobileNumberSource {
    /**
     * Reads the value once each time the flow is collected and does not follow later saves.
     */
    override fun getMobileNumberFlow(): Flow<String?> = flow {
        emit(prefsUtils.mobileNumber)
    }

    override fun getMobileNumber(): String? {
        return prefsUtils.mobileNumberHe
    }

    /**
     * Writes mobileNumberHe, which getMobileNumber and getHEMobileNumberFlow read.
     */
    override suspend fun saveMobileNumber(mobileNumber: String) {
        prefsUtils.mobileNumberHe = mobileNumber
    }

    override fun getHEMobileNumberFlow(): Flow<String?> = flow {
        emit(prefsUtils.mobileNumberHe)
    }

    /**
     * Writes mobileNumber, which getMobileNumberFlow reads.
     */
    override suspend fun saveHEMobileNumber(mobileNumber: String) {
        prefsUtils.mobileNumber = mobileNumber
    }
}
