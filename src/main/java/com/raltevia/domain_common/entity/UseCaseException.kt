package com.raltevia.domain_common.entity

/**
 * Why a use case failed: ApiError carries the server's error and code (errorMessage), every other
 * failure is treated as a connectivity problem.
 */
sealed class UseCaseException(cause: Throwable?, val errorMessage: String? = null) : Throwable(cause) {

    class ApiError(error: Throwable, code: String?) : UseCaseException(error, code)

    class NoInternetError(cause: Throwable) : UseCaseException(cause)

    companion object factory {
        fun create(throwable: Throwable): UseCaseException =
            throwable as? UseCaseException ?: NoInternetError(throwable)
    }
}
