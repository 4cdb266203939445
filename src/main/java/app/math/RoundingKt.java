/*
 * Rounds a double to the nearest int through Kotlin's standard library.
 */
package app.math;

public final class RoundingKt {
    /**
     * Delegates to kotlin.math.MathKt.roundToInt.
     */
    public static int round(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
