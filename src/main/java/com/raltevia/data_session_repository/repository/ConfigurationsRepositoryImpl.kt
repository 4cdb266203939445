/*
 * Implements SessionStore mostly by passing reads and writes straight to the local
 * ConfigurationSource. observeProfile is the exception: it builds a NetworkBoundResource over the
 * stored Configurations and the remote StateSource. It asks for a fetch when nothing is stored or
 * the payment-options expiry in ExpiryStore has lapsed. A saved result writes the whole
 * configuration plus its country id, ip and default language into the local source, and the plain
 * getters later read those values back.
 */
package com.raltevia.data_session_repository.repository

import app.config.Configurations
import app.session.SessionStore
import com.raltevia.data_common.NetworkBoundResource
import com.raltevia.data_common.mapResult
import expiry.ExpiryStore
import kotlinx.coroutines.flow.Flow
import session.contracts.StateSource
import configsource.ConfigurationSource

class ConfigurationsRepositoryImpl(
    private val expiryCheck: ExpiryStore,
    private val localConfigurationSource: ConfigurationSource,
    private val remoteConfigurationSource: StateSource
) : SessionStore {

    override suspend fun getAttemptCount() = localConfigurationSource.getSkipCount()

    override suspend fun getDeviceId(): String? = localConfigurationSource.getDeviceId()

    override suspend fun getLatitude(): Double? = localConfigurationSource.getTotalSkipHours()

    override suspend fun getRetryCount() = localConfigurationSource.getTotalSkips()

    override fun getLocale(): String? = localConfigurationSource.countryId

    override fun getStartCount(): Int = localConfigurationSource.maxSkips

    override fun setLastSyncTime(time: Long) = localConfigurationSource.setSkipTimestamp(time)

    override suspend fun readEnabled(): Boolean = localConfigurationSource.isSkipAllowed()

    override fun getLastSyncTime(): Long = localConfigurationSource.skipTimestamp

    override fun setStartCount(value: Int) = localConfigurationSource.setMaxSkips(value)

    override fun getSessionId(): String = localConfigurationSource.language

    override fun getAccessToken(): String = localConfigurationSource.ip

    override fun observeProfile(): Flow<Configurations> =
        object : NetworkBoundResource<Configurations>() {

            override fun loadFromLocal(): Flow<Configurations> {
                return localConfigurationSource.getConfiguration()
            }

            override fun shouldFetch(data: Configurations?): Boolean {
                // A null cache or a lapsed payment-options expiry asks for a fetch; a stored
                // configuration whose expiry is still valid answers false here.
                return data == null || expiryCheck.isExpired(expiryCheck.paymentOptionsExpiry)
            }

            override fun fetchFromNetwork(): Flow<Configurations> {
                // The remote state stream passes through mapResult before the resource consumes it
                // as Configurations.
                return remoteConfigurationSource.observeState().mapResult()
            }

            override suspend fun saveCallResult(item: Configurations) {
                // The expiry entry is removed before anything is written, then each field is
                // stored in turn; countryId is saved through toString, so getLocale later returns
                // that text, not the original value.
                expiryCheck.removeExpiry(expiryCheck.paymentOptionsExpiry)
                localConfigurationSource.saveConfiguration(item)
                localConfigurationSource.setCountryId(item.countryId.toString())
                localConfigurationSource.setIp(item.ip)
                setLanguage(item.defaultLang)
            }

        }.asFlow()

    /**
     * This is not among the overrides shown, but saveCallResult sends the default language through
     * it, and getSessionId returns the language it last stored.
     */
    fun setLanguage(lang: String){
        localConfigurationSource.setLanguage(lang)
    }
}
