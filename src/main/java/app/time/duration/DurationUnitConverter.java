/*
 * Converts a long between Kotlin DurationUnit values by mapping both units to
 * java.util.concurrent.TimeUnit and calling its convert method; the two methods compute the same
 * result.
 */
package app.time.duration;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlin.jvm.internal.Intrinsics;

class DurationUnitConverter {

    public static final long convertDuration(long sourceDuration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, for example 1500 milliseconds to seconds gives 1.
        return DurationUnitKt.toTimeUnit(targetUnit).convert(sourceDuration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    public static final long convertUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }
}
