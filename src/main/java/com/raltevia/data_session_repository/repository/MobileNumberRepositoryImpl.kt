/*
 * Implements MobileNumberStore over a local store and a remote MobileNumberSource, with two
 * NetworkBoundResource flows. The decrypted flow reads the HE number flow, fetches only when that
 * value is null or blank, and saves the result through saveMobileNumber. The plain flow reads the
 * mobile number flow and fetches on request, on an empty cache or on a lapsed configuration
 * expiry. It saves the result through saveHEMobileNumber and then clears that expiry. So each flow
 * reads from one local slot and writes into the other.
 */
package com.raltevia.data_session_repository.repository

import app.session.MobileNumberStore
import com.raltevia.data_common.NetworkBoundResource
import com.raltevia.data_common.mapResult
import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase
import expiry.ExpiryStore
import kotlinx.coroutines.flow.Flow
import session.contracts.MobileNumberSource
import datasource.LocalMobileNumberSource

class MobileNumberRepositoryImpl(
    private val expiryCheck: ExpiryStore,
    private val localSourceSource: LocalMobileNumberSource,
    private val remoteSource: MobileNumberSource
) : MobileNumberStore {

    /**
     * This returns whatever getMobileNumber holds, which both saveMobileNumber and the decrypted
     * flow's saveCallResult write.
     */
    override fun getMaskedMobileNumber(): String? {
        return localSourceSource.getMobileNumber()
    }

    override suspend fun saveMobileNumber(mobileNumber: String) {
        return localSourceSource.saveMobileNumber(mobileNumber)
    }

    override fun observeDecryptedMobileNumber(request: GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest): Flow<String> {
        return object : NetworkBoundResource<String>() {

            override fun loadFromLocal(): Flow<String?> {
                return localSourceSource.getHEMobileNumberFlow()
            }

            override fun shouldFetch(data: String?): Boolean {
                // Blank text such as "" or "   " counts as missing just like null; no expiry is
                // consulted, so a non-blank cached value never asks for a fetch under this rule.
                val result = data == null || data.isBlank()
                return result
            }

            override fun fetchFromNetwork(): Flow<String> {
                return remoteSource.getDecryptedMobileNumber(request).mapResult()
            }

            override suspend fun saveCallResult(item: String) {
                return localSourceSource.saveMobileNumber(item)
            }

        }.asFlow()
    }

    override fun observeMobileNumber(request: GetMobileNumberUseCase.Request): Flow<String> {
        return object : NetworkBoundResource<String>() {

            override fun loadFromLocal(): Flow<String?> {
                return localSourceSource.getMobileNumberFlow()
            }

            override fun shouldFetch(data: String?): Boolean {
                // Any one of three conditions asks for a fetch. For example, a cached number with
                // a valid expiry still fetches when shouldFetchFreshData is true.
                return request.shouldFetchFreshData || data == null ||
                        expiryCheck.isExpired(expiryCheck.configurationExpiry)
            }

            override fun fetchFromNetwork(): Flow<String> {
                return remoteSource.observeMobileNumber().mapResult()
            }

            override suspend fun saveCallResult(data: String) {
                localSourceSource.saveHEMobileNumber(data)
                // The expiry is cleared only after the save returns, so if saveHEMobileNumber
                // throws, the configuration expiry entry is left as it was.
                expiryCheck.removeExpiry(expiryCheck.configurationExpiry)
            }

        }.asFlow()
    }
}
