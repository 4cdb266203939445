/*
 * Represents the outcome of an operation as either Success, which carries non-null data, or
 * Failure, which carries a non-null message and an optional code. The class is sealed and its
 * constructor is private, so these two are the only cases callers need to handle.
 */
package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Result<T> permits Result.Success, Result.Failure {
    private Result() {}

    public static final class Success<T> extends Result<T> {
        /**
         * Never null, because the constructor throws on null data, and hashCode relies on this.
         */
        private final T data;

        public Success(T data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Success) {
                Success success = (Success) other;
                // Two successes are equal when their data are equal, e.g. Success(1) equals
                // Success(1).
                if (Intrinsics.areEqual(this.data, success.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Failure keeps Object's equals and hashCode, so two failures with the same message are not
     * equal.
     */
    public static final class Failure<T> extends Result<T> {
        private final String code;
        private final String error;

        public Failure(String error, String code) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
            // code can be null only when null is passed explicitly through this constructor.
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        public final String getError() {
            return this.error;
        }

        public Failure(String error) {
            // Leaving out the code gives "00", not null. For example, Failure("x").getCode()
            // returns "00".
            this(error, null, 2, null);
        }

        // Bit 2 of the mask marks an omitted code, which then defaults to "00"
        public Failure(String error, String code, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
            this(error, (defaultsMask & 2) != 0 ? "00" : code);
        }
    }

    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
