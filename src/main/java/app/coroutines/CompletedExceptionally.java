/*
 * Wraps a failure cause together with a one-way handled flag. The flag is a volatile int changed
 * through an atomic field updater, so concurrent callers agree on which one marked it.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CompletedExceptionally {

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public CompletedExceptionally(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 forces handled to false whatever the argument says.
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    public final boolean makeHandled() {
        // Returns true only for the one caller that moves the flag from 0 to 1. Every later call
        // returns false.
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + '[' + this.cause + ']';
    }

    public final Throwable cause;
    private volatile int _handled;
    private static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
}
