/*
 * Each call builds a new NetworkBoundResource and returns its asFlow. The stored token is the
 * local side and the server's token for requestFilter is the remote side. A fetched token is
 * written back to local storage.
 */
package com.raltevia.data_session_repository.repository

import app.session.FcmTokenSource
import com.raltevia.data_common.NetworkBoundResource
import com.raltevia.data_common.mapResult
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase
import datasource.LocalFcmTokenSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the push token locally; it is registered with the server again when asked to, or when no
 * token is stored yet.
 */
class FcmTokenRepositoryImpl(
    private val localSource: LocalFcmTokenSource,
    private val remoteSource: session.contracts.FcmTokenSource
) : FcmTokenSource {

    override fun fetchFcmToken(requestFilter: GetFcmTokenUseCase.FcmTokenRequest, forceRefresh: Boolean): Flow<String> {
        return object : NetworkBoundResource<String>() {

            override fun loadFromLocal(): Flow<String> = localSource.getFcmToken().map { it.orEmpty() }

            /**
             * A stored "abc" with forceRefresh false gives false and no request is made. A null,
             * empty or blank token, or forceRefresh true, gives true.
             */
            override fun shouldFetch(data: String?): Boolean = forceRefresh || data.isNullOrBlank()

            override fun fetchFromNetwork(): Flow<String> = remoteSource.fetchFcmToken(requestFilter).mapResult()

            override suspend fun saveCallResult(data: String) = localSource.saveFcmToken(data)

        }.asFlow()
    }
}
