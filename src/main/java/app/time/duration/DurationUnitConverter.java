package app.time.duration;

import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

class DurationUnitConverter {

    /**
     * convertDuration and convertUnits run the same expression, so they return identical results
     * for identical arguments.
     */
    public static final long convertDuration(long sourceDuration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.e().convert(sourceDuration, sourceUnit.e());
    }

    public static final long convertUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.e().convert(value, sourceUnit.e());
    }
}
