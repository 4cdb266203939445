package tv.garnezo.music.modules.nayiawaaz.api

import tv.garnezo.music.webservices.helpers.RetroAPIClient

/**
 * Builds API interfaces on the shared client of RetroAPIClient.
 */
object ServiceFactory {

    fun <T> create(service: Class<T>): T = RetroAPIClient.getApiClient().create(service)

    fun <T> createService(service: Class<T>): T = create(service)
}
