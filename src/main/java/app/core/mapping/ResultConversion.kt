package app.core.mapping

import result.FcmTokenDto

/**
 * Converts a use-case result into the UI state with the given converter, without a retry callback.
 */
fun <T, R> convert(converter: ResultConverter<T, R>, result: FcmTokenDto<T>): UiResult<R> =
    converter.convert(result)
