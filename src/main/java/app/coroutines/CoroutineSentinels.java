/*
 * Holds two named z_2 marker objects that are shared by identity, and a helper that converts
 * milliseconds to nanoseconds.
 */
package app.coroutines;

import kotlinx.coroutines.internal.z_2;

public final class CoroutineSentinels {

    public static final z_2 getClosedEmpty() {
        return closedEmpty;
    }

    public static final z_2 getRemovedTask() {
        return removedTask;
    }

    private static final z_2 removedTask = new z_2("REMOVED_TASK");
    private static final z_2 closedEmpty = new z_2("CLOSED_EMPTY");


    public static final long millisToNanos(long millis) {
        // Non-positive input gives 0 and 5 ms gives 5000000. At 9223372036854 ms or more the
        // result saturates at Long.MAX_VALUE so the multiplication cannot overflow.
        return millis > 0L ? (millis >= 9223372036854L ? Long.MAX_VALUE : millis * 1000000L) : 0L;
    }
}
