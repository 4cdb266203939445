/*
 * Serves mobile numbers as cold flows of Result, one from a decryption API and one from a lookup
 * API. Each flow calls its API once per collection, emits the raw response, then maps it to
 * Success or Failure, so every collection repeats the call.
 */
package com.raltevia.data_session_remote.source

import app.remote.api.DecryptHeaderMsisdnApi
import app.remote.api.MobileNumberApi
import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase
import session.contracts.MobileNumberSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper3.MobileNumberMapper
import app.result.Result

class RemoteMobileNumberSourceImpl(
    private val service: MobileNumberApi,
    private val decryptionService: DecryptHeaderMsisdnApi,
    private val mapper: MobileNumberMapper,
) : MobileNumberSource {
    override fun getDecryptedMobileNumber(
        request: GetDecryptedMobileNumberUseCase.DecryptedMobileNumberRequest,
    ): Flow<Result<String>> {
        return flow {
            // The call runs only when the flow is collected, and an exception it throws reaches
            // the collector instead of becoming a Failure.
            emit(decryptionService.decryptHeaderMsisdn(request.encryption))
        }.map { response ->
            when {
                // A null response or a null or false isSuccess goes to Failure, while success with
                // null respData yields Success("").
                response?.isSuccess == true -> {
                    Result.Success(
                        response.respData?.toString().orEmpty()
                    )
                }

                else -> {
                    val errorMsg = response?.msg ?: "Something Went Wrong"
                    Result.Failure(
                        errorMsg,
                        response?.respCode
                    )
                }
            }
        }
    }

    override fun observeMobileNumber(): Flow<Result<String>> {
        return flow {
            emit(service.getMobileNumber())
        }.map { model ->
            when {
                // Any non-null model counts as success, and this Failure carries no code.
                model != null -> Result.Success(mapper.map(model))
                else -> Result.Failure(
                    "Something Went Wrong"
                )
            }
        }
    }
}
