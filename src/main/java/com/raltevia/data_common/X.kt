/*
 * Lets code downstream collect plain values from a result flow and handle failures through the
 * flow's normal exception path.
 */
package com.raltevia.data_common

import com.raltevia.domain_common.entity.UseCaseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result.Result

// Unwraps successful results; a failure is thrown as an ApiError.
fun <T> Flow<Result<T>>.mapResult(): Flow<T> {
    return map {
        return@map when (it) {
            is Result.Success -> it.data
            is Result.Failure -> {
                // Throwing inside map ends the flow at the first failure, and the failure's error
                // and code travel inside the exception.
                throw UseCaseException.ApiError(
                    error = Throwable(it.error),
                    code = it.code
                )
            }
        }
    }
}
