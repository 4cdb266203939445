package datasource

import kotlinx.coroutines.flow.Flow

/**
 * Locally kept mobile numbers: the number fetched from the server and the one decrypted from the
 * header-enrichment id (HE).
 */
interface LocalMobileNumberSource {
    fun getMobileNumberFlow(): Flow<String?>

    fun getMobileNumber(): String?

    suspend fun saveMobileNumber(mobileNumber: String)

    fun getHEMobileNumberFlow(): Flow<String?>

    suspend fun saveHEMobileNumber(mobileNumber: String)
}
