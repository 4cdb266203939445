package app.time.duration;

import kotlin.time.DurationUnit;

import xm.j_2;

class DurationUnitConverter {

    /**
     * convertDuration and convertUnits run the same expression, so they return identical results
     * for identical arguments.
     */
    public static final long convertDuration(long sourceDuration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        j_2.f(sourceUnit, "sourceUnit");
        j_2.f(targetUnit, "targetUnit");
        return targetUnit.e().convert(sourceDuration, sourceUnit.e());
    }

    public static final long convertUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        j_2.f(sourceUnit, "sourceUnit");
        j_2.f(targetUnit, "targetUnit");
        return targetUnit.e().convert(value, sourceUnit.e());
    }
}
