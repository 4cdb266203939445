package datasource

import kotlinx.coroutines.flow.Flow

/**
 * Locally kept push token.
 */
interface LocalFcmTokenSource {
    suspend fun saveFcmToken(token: String)

    fun getFcmToken(): Flow<String?>
}
