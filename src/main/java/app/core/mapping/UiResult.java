package app.core.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

abstract public class UiResult<T> {
    /**
     * Private constructor keeps the set of subtypes closed to the nested classes below.
     */
    private UiResult() {
    }

    public static final class NoInternetError extends UiResult {

        private final String errorMessage;
        /**
         * Retry may be null; equals and hashCode handle that case.
         */
        private final Function0<Unit> retry;

        public NoInternetError(String errorMessage, Function0<Unit> retry) {
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
            this.retry = retry;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        public final Function0<Unit> getRetry() {
            return retry;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoInternetError)) return false;
            NoInternetError that = (NoInternetError) other;
            if (!Intrinsics.areEqual(errorMessage, that.errorMessage)) return false;
            if (!Intrinsics.areEqual(retry, that.retry)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = errorMessage.hashCode();
            result = 31 * result + (retry == null ? 0 : retry.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The printed name differs from the class name, so searching logs for
            // "NoInternetError" will not match.
            return "NoInternetServerError(errorMessage=" + errorMessage + ", retry=" + retry + ")";
        }
    }

    public static final class Success<T> extends UiResult<T> {

        /**
         * Mutable through setData, so a Success used as a hash key changes its hash after a set.
         */
        private T data;

        public Success(T data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final T getData() {
            return data;
        }

        public final void setData(T data) {
            // Null data is rejected here just as in the constructor, keeping hashCode free of null
            // checks.
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success that = (Success) other;
            if (!Intrinsics.areEqual(data, that.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error extends UiResult {

        private final String errorCode;
        private final String errorMessage;

        public Error(String errorMessage, String errorCode) {
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }

        /**
         * When bit 2 of the mask is set the given code is ignored and "-11" is used; the marker is
         * never read.
         */
        public Error(String errorMessage, String errorCode, int mask, DefaultConstructorMarker marker) {
            this(errorMessage, (mask & 2) != 0 ? "-11" : errorCode);
        }

        public final String getErrorCode() {
            return errorCode;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error that = (Error) other;
            if (!Intrinsics.areEqual(errorMessage, that.errorMessage)) return false;
            if (!Intrinsics.areEqual(errorCode, that.errorCode)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields are checked non-null at construction, so neither hashCode call can fail.
            int result = errorMessage.hashCode();
            result = 31 * result + errorCode.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Error(errorMessage=" + errorMessage + ", errorCode=" + errorCode + ")";
        }
    }

    /**
     * Stateless singleton for the state before any request; compare by reference to INSTANCE.
     */
    public static final class Idle extends UiResult {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }

    }
}
