package com.raltevia.data_session_repository.repository

import app.config.Configurations
import app.session.SessionStore
import com.raltevia.data_common.NetworkBoundResource
import com.raltevia.data_common.mapResult
import expiry.ExpiryStore
import kotlinx.coroutines.flow.Flow
import session.contracts.StateSource
import local.ConfigurationSource

/**
 * Serves session values straight from the local configuration source and builds the configuration
 * flow from local data, refreshing it from the remote state when needed.
 */
class ConfigurationsRepositoryImpl(
    private val expiryCheck: ExpiryStore,
    private val localConfigurationSource: ConfigurationSource,
    private val remoteConfigurationSource: StateSource
) : SessionStore {

    override suspend fun getAttemptCount() = localConfigurationSource.getAttemptCount()

    override suspend fun getDeviceId(): String? = localConfigurationSource.getDeviceId()

    override suspend fun getLatitude(): Double? = localConfigurationSource.getLatitude()

    override suspend fun getRetryCount() = localConfigurationSource.getRetryCount()

    override val locale: String? get() = localConfigurationSource.locale

    override val startCount: Int get() = localConfigurationSource.startCount

    override fun setLastSyncTime(time: Long) = localConfigurationSource.setLastSyncTime(time)

    override suspend fun readEnabled(): Boolean = localConfigurationSource.readEnabled()

    override val lastSyncTime: Long get() = localConfigurationSource.lastSyncTime

    override fun setStartCount(value: Int) = localConfigurationSource.setStartCount(value)

    override val sessionId: String get() = localConfigurationSource.sessionId

    override val accessToken: String get() = localConfigurationSource.accessToken

    override fun getConfigurations(): Flow<Configurations> =
        object : NetworkBoundResource<Configurations>() {

            override fun loadFromLocal(): Flow<Configurations> {
                return localConfigurationSource.observeConfigurations()
            }

            override fun shouldFetch(data: Configurations?): Boolean {
                // A refetch happens when nothing is cached or when the payment options expiry has
                // passed, even though this flow loads configurations.
                return data == null || expiryCheck.isExpired(expiryCheck.paymentOptionsExpiry)
            }

            override fun fetchFromNetwork(): Flow<Configurations> {
                return remoteConfigurationSource.observeState().mapResult()
            }

            override suspend fun saveRemoteData(item: Configurations) {
                // The expiry entry is removed before the new configuration is stored, so the next
                // shouldFetch sees a fresh state unless a new expiry is recorded elsewhere.
                expiryCheck.removeExpiry(expiryCheck.paymentOptionsExpiry)
                localConfigurationSource.saveConfiguration(item)
                // The country id is stored as text, so a numeric id such as 92 is saved as "92".
                localConfigurationSource.setCountryId(item.countryId.toString())
                localConfigurationSource.setIp(item.ip)
                // Goes through setLanguage so the server default language replaces the locally
                // stored one on every successful fetch.
                setLanguage(item.defaultLang)
            }

        }.asFlow()

    fun setLanguage(lang: String){
        localConfigurationSource.setLanguage(lang)
    }
}
