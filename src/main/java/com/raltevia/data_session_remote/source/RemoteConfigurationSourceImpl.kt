/*
 * Wraps one configuration request in a Flow of Result. A non-null API model goes through the
 * mapper to become Success, and a null model becomes Failure with a fixed message.
 */
package com.raltevia.data_session_remote.source

import app.remote.api.ConfigurationApi
import app.config.Configurations
import session.contracts.StateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper3.ConfigurationApiModelMapper
import app.result.Result

class RemoteConfigurationSourceImpl(
    private val configurationService: ConfigurationApi,
    private val configurationApiModelMapper: ConfigurationApiModelMapper
) : StateSource {

    val tag = RemoteConfigurationSourceImpl::class.java.simpleName

    /**
     * The flow is cold, so each collect calls getConfiguration again. Exceptions from the API or
     * the mapper are not caught here and reach the collector instead of becoming Failure.
     */
    override fun observeState(): Flow<Result<Configurations>> = flow {
        emit(configurationService.getConfiguration())
    }.map { model ->
        model?.let {
            Result.Success(configurationApiModelMapper.map(it))
        } ?: Result.Failure("Something Went Wrong")
    }
}
