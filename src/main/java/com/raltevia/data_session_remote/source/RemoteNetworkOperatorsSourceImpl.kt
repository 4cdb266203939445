/*
 * Wraps the two operator requests of the remote API in cold flows that each emit one Result. On
 * collection, a flow runs its request once and emits the raw response, which the map step
 * converts: a response whose isSuccess is true goes through the mapper into Success. Anything else
 * becomes Failure with the response message, or a fixed fallback text, plus the response code. The
 * two methods share no state and differ only in which endpoint they call.
 */
package com.raltevia.data_session_remote.source

import operators.NetworkOperators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result
import mapper3.NetworkOperatorsApiModelMapper
import app.remote.api.NetworkOperatorsApi
import session.contracts.SessionSource

internal class RemoteNetworkOperatorsSourceImpl constructor(
    private val networkOperatorsService: NetworkOperatorsApi,
    private val networkOperatorsApiModelMapper: NetworkOperatorsApiModelMapper
) : SessionSource {


    override fun getNetworkOperators(): Flow<Result<NetworkOperators>> {
        return flow {
            // An exception thrown by the request is not turned into Failure here; it reaches
            // whoever collects the flow.
            emit(networkOperatorsService.getOperators())
        }.map { appModel ->
            if (appModel?.isSuccess == true) {
                Result.Success<NetworkOperators>(networkOperatorsApiModelMapper.map(appModel))
            } else {
                // A null response also lands here, giving the fallback text and a null code.
                Result.Failure<NetworkOperators>(
                    appModel?.msg ?: "Something Went Wrong",
                    appModel?.respCode
                )
            }
        }
    }

    override fun getBillingOperators(): Flow<Result<NetworkOperators>> {
        return flow {
            emit(networkOperatorsService.getBillingOperators())
        }.map { appModel ->
            if (appModel?.isSuccess == true) {
                Result.Success<NetworkOperators>(networkOperatorsApiModelMapper.map(appModel))
            } else {
                Result.Failure<NetworkOperators>(
                    appModel?.msg ?: "Something Went Wrong",
                    appModel?.respCode
                )
            }
        }
    }
}
