/*
 * Immutable record of a continuation's finished state: its result plus an optional cancel handler,
 * cancellation callback, idempotent-resume value and cancellation cause. copy and copyDefault
 * build a new record with some fields replaced. invokeHandlers passes the stored handler and
 * callback to a SessionImpl, which runs them with a given cause. equals and hashCode cover all
 * five fields, so records with equal fields compare equal.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Default-argument constructor. Each set mask bit replaces one argument with null: bit 2 the
     * cancel handler, 4 the callback, 8 the resume value and 16 the cause. Bit 1 is not checked,
     * so result is always kept. Example: mask 6 keeps result, idempotentResume and cancelCause but
     * nulls cancelHandler and onCancellation.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Default-argument copy. Each set mask bit takes that field from state instead of from the
     * passed argument, bit 1 for result up to bit 16 for cancelCause. Example: mask 30 (2+4+8+16)
     * with a new result gives a copy in which only result changes. The final parameter is never
     * read.
     */
    public static CompletedContinuation copyDefault(CompletedContinuation state, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object object) {
        if ((mask & 1) != 0) {
            result = state.result;
        }

        if ((mask & 2) != 0) {
            cancelHandler = state.cancelHandler;
        }

        if ((mask & 4) != 0) {
            onCancellation = state.onCancellation;
        }

        if ((mask & 8) != 0) {
            idempotentResume = state.idempotentResume;
        }

        if ((mask & 16) != 0) {
            cancelCause = state.cancelCause;
        }

        return state.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }

    /**
     * The cancel handler runs before the cancellation callback, and each step is skipped when its
     * field is null.
     */
    public final void invokeHandlers(SessionImpl<?> cont, Throwable cause) {
        CancelHandler handler = this.cancelHandler;
        if (handler != null) {
            cont.callCancelHandler(handler, cause);
        }

        Function1<Throwable, Unit> cancellationCallback = this.onCancellation;
        if (cancellationCallback != null) {
            cont.callOnCancellation(cancellationCallback, cause);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation)other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cancelCause, that.cancelCause);
            }
        }
    }

    @Override
    public int hashCode() {
        Object resultValue = this.result;
        // Folds the five fields in declaration order with a multiplier of 31, counting null fields
        // as 0, so the hash agrees with equals.
        int hash = (resultValue != null ? resultValue.hashCode() : 0) * 31;
        CancelHandler handler = this.cancelHandler;
        hash = (hash + (handler != null ? handler.hashCode() : 0)) * 31;
        Function1<Throwable, Unit> cancellationCallback = this.onCancellation;
        hash = (hash + (cancellationCallback != null ? cancellationCallback.hashCode() : 0)) * 31;
        Object resume = this.idempotentResume;
        hash = (hash + (resume != null ? resume.hashCode() : 0)) * 31;
        Throwable cause = this.cancelCause;
        return hash + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
