package app.time.duration;

/**
 * Makes a packed duration from its raw long: the value shifted left by one, with the low bit
 * marking milliseconds (1) or nanoseconds (0). The raw value is the duration itself.
 */
final class TimeCalc {
    private TimeCalc() {
    }

    static long fromRawValue(long rawValue) {
        return rawValue;
    }
}
