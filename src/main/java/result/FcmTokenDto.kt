package result

import com.raltevia.domain_common.entity.UseCaseException

/**
 * What a use case emits: each response as ResultSuccess, or one ResultFailure when it fails.
 */
sealed class FcmTokenDto<out T> {

    data class ResultSuccess<out T>(val data: T) : FcmTokenDto<T>()

    data class ResultFailure(val exception: UseCaseException) : FcmTokenDto<Nothing>()
}
