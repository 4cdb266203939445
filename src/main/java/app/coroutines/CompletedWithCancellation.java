/*
 * Value pair holding a result and an onCancellation callback. Equality, hashing and the string
 * form all use both fields.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedWithCancellation)) {
            return false;
        } else {
            CompletedWithCancellation that = (CompletedWithCancellation)other;
            // Intrinsics.areEqual handles null on either side, so two null results count as equal.
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onCancellation, that.onCancellation);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null result contributes 0. The result hash is multiplied by 31 before the callback's
        // hash is added, covering the same two fields as equals.
        return (this.result != null ? this.result.hashCode() : 0) * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
