/*
 * Base for use cases: a subclass supplies a flow of responses through buildFlow, and execute turns
 * that flow into success or failure results on the configured dispatcher.
 */
package com.raltevia.domain_common

import com.raltevia.domain_common.entity.UseCaseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import result.FcmTokenDto

abstract class UseCase<I : UseCase.UseCaseRequest, O : UseCase.UseCaseResponse>(private val configuration: UseCaseConfiguration) {

    // Emits each response as a success on the configured dispatcher; any failure is emitted as a failure result.
    fun execute(request: I, refresh: Boolean = false): Flow<FcmTokenDto<O>> = buildFlow(request, refresh)
        .map<O, FcmTokenDto<O>> { FcmTokenDto.ResultSuccess(it) }
        .flowOn(configuration.dispatcher)
        .catch { cause -> emit(FcmTokenDto.ResultFailure(UseCaseException.factory.create(cause))) }

    protected abstract fun buildFlow(request: I, refresh: Boolean): Flow<O>

    class UseCaseConfiguration(val dispatcher: CoroutineDispatcher)

    interface UseCaseRequest
    interface UseCaseResponse
}
