package app.time.duration;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DurationHelper {
    /**
     * Shifts the value left one bit and puts unit in the low bit; unit must be 0 or 1, or it
     * spills into the value bits.
     */
    private static final long packFlagRaw(long value, int unit) {
        return TimeCalc.fromRawValue((value << 1) + unit);
    }

    private static final long packLowBitRaw(long value) {
        return TimeCalc.fromRawValue((value << 1) + 1L);
    }

    /**
     * Low bit 0 marks nanoseconds; for example, 5 ms is 5,000,000 ns, stored as 10,000,000.
     */
    private static final long packRaw(long storageUnits) {
        return TimeCalc.fromRawValue(storageUnits << 1);
    }

    private static final long scaleMillisToNanos(long millis) {
        // millis must stay within ±9,223,372,036,854 for the product to fit a long.
        return millis * (long) 1000000;
    }

    public static final long packWithFlag(long value, int unit) {
        return packFlagRaw(value, unit);
    }

    public static final long packWithLowBit(long nanos) {
        return packLowBitRaw(nanos);
    }

    public static final long millisToNanos(long millis) {
        return scaleMillisToNanos(millis);
    }

    /**
     * Converts an int amount of the given unit to a packed duration value.
     */
    public static final long durationOfInt(int intValue, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // For units up to SECONDS, any int amount fits the nanosecond range, so the range check is
        // skipped.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            return packRaw(DurationUnitConverter.convertUnits(intValue, unit, DurationUnit.NANOSECONDS));
        } else {
            return durationOfLong(intValue, unit);
        }
    }

    /**
     * Converts a long amount of the given unit to a packed duration value.
     * Values that fit the nanosecond range are stored in nanoseconds, the rest
     * in milliseconds clamped to the storable range, marked by the low bit.
     *
     * @param longValue the number of units in the duration.
     * @param unit the unit of the duration.
     */
    public static final long durationOfLong(long longValue, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long maxNsInUnits = DurationUnitConverter.convertUnits(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
        if (new LongRange(-maxNsInUnits, maxNsInUnits).contains(longValue)) {
            return packRaw(DurationUnitConverter.convertUnits(longValue, unit, DurationUnit.NANOSECONDS));
        } else {
            long ms = DurationUnitConverter.convertDuration(longValue, unit, DurationUnit.MILLISECONDS);
            // The clamp keeps the milliseconds small enough that the one-bit shift cannot
            // overflow.
            return packLowBitRaw(RangesKt.coerceIn(ms, -4611686018427387903L, 4611686018427387903L));
        }
    }
}
