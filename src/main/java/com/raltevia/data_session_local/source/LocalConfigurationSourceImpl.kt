/*
 * Implements the configuration source over two local stores. A database DAO holds the saved
 * configuration and the skip counters. A preference store holds country, language, IP, skip
 * timestamp and max skips. DAO reads are suspend calls that fall back to defaults when a value is
 * absent. Preference reads and writes are plain calls.
 */
package com.raltevia.data_session_local.source

import app.config.Configurations
import app.config2.ConfigurationDao
import app.settings.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import configmapper.ConfigurationEntityMapper
import configsource.ConfigurationSource

class LocalConfigurationSourceImpl(
    prefsUtils: PreferenceStore,
    private val configurationDao: ConfigurationDao,
    private val configurationEntityMapper: ConfigurationEntityMapper,
) : ConfigurationSource {
    private val prefs: PreferenceStore = prefsUtils

    override suspend fun getSkipCount(): Int {
        return configurationDao.getSubscriptionSmsEnabled()
    }

    override suspend fun getDeviceId(): String {
        return configurationDao.getSkipMsg()
    }

    override suspend fun getTotalSkipHours(): Double {
        // When no hours are stored, this reads as 0.0, so callers never receive null.
        return configurationDao.getTotalSkipHours() ?: 0.0
    }

    override fun getConfiguration(): Flow<Configurations?> {
        // For each value the DAO flow emits, this yields null while no configuration row exists
        // and the mapped domain configuration otherwise.
        return configurationDao.getConfigurationFlow().map {
            var result: Configurations? = null
            if (it != null) {
                result = configurationEntityMapper.toConfigurations(it)
            }
            return@map result
        }
    }

    override suspend fun getTotalSkips(): Int {
        // When nothing is stored, this returns zero skips.
        return configurationDao.getTotalSkips() ?: 0
    }

    override fun getCountryId(): String {
        return prefs.getCountryId()
    }

    override fun getMaxSkips(): Int {
        return prefs.getSkipCount()
    }

    override fun setSkipTimestamp(l: Long) {
        prefs.setSkipTime(l)
    }

    override suspend fun isSkipAllowed(): Boolean {
        // When no value is stored, skipping is allowed by default.
        return configurationDao.getIsSkipAllowed() ?: true
    }

    override fun getSkipTimestamp(): Long {
        return prefs.getSkipTime()
    }

    override fun setMaxSkips(i: Int) {
        prefs.setSkipCount(i)

    }

    override fun getLanguage(): String {
        return prefs.getDefaultLang()
    }

    override fun getIp(): String {
        return prefs.getIp()
    }

    override suspend fun saveConfiguration(configurations: Configurations?) {
        // The mapper turns the possibly null configuration into the stored entity before it is
        // saved.
        configurationDao.saveConfiguration(configurationEntityMapper.toConfiguration(configurations))
    }

    override fun setCountryId(s: String?) {
        prefs.setCountryId(s)
    }

    override fun setLanguage(lang: String) {
        prefs.setDefaultLang(lang)
    }

    override fun setIp(ip: String) {
        prefs.setIp(ip)
    }
}
