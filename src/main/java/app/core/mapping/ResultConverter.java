/*
 * Turns a FcmTokenDto result into a UiResult for the UI layer. Subclasses supply map to transform
 * success data, and failures become error states. Callers use convert with an optional retry
 * callback: convert$default handles the defaulted form, and the one-argument overload passes null
 * for retry.
 */
package app.core.mapping;

import com.raltevia.domain_common.entity.UseCaseException;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import result.FcmTokenDto;


abstract public class ResultConverter<T, R> {

    private final String tag = ResultConverter.class.getSimpleName();

    // Fills in the default (null) retry callback when bit 2 of the mask is set.
    public static UiResult convert$default(ResultConverter converter, FcmTokenDto result, Function0 retry, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this class rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: convert");
        }
        return converter.convert(result, (mask & 2) != 0 ? null : retry);
    }

    /**
     * Converts with no retry callback (the retry parameter's default).
     */
    final public UiResult<R> convert(FcmTokenDto<? extends T> result) {
        return convert(result, null);
    }

    @SuppressWarnings("ThrowableNotThrown")
    final public UiResult<R> convert(FcmTokenDto<? extends T> result, Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof FcmTokenDto.ResultFailure) {
            FcmTokenDto.ResultFailure fail = (FcmTokenDto.ResultFailure) result;
            // API errors become UiResult.Error. It carries the cause's message (or an empty
            // string) and the exception's error message, falling back to the literal "-11" when
            // that is null.
            if (fail.getException() instanceof UseCaseException.ApiError) {
                Throwable cause = fail.getException().getCause();
                String message = cause != null ? cause.getMessage() : null;
                return new UiResult.Error(
                        message != null ? message : "",
                        fail.getException().getErrorMessage() == null ? "-11" : fail.getException().getErrorMessage()
                );
            }
            // Any other failure is reported as NoInternetError. It carries the cause's localized
            // message (empty if absent) and the retry callback, which may be null.
            Throwable cause = fail.getException().getCause();
            String localizedMessage = cause != null ? cause.getLocalizedMessage() : null;
            return new UiResult.NoInternetError(
                    localizedMessage != null ? localizedMessage : "",
                    retry
            );
        } else if (result instanceof FcmTokenDto.ResultSuccess) {
            FcmTokenDto.ResultSuccess success = ((FcmTokenDto.ResultSuccess) result);
            // The success payload is cast unchecked to T and passed to the subclass's map.
            return new UiResult.Success<>(map((T) success.getData()));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    abstract protected R map(T input);
}
