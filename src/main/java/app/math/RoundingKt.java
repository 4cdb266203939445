package app.math;

public final class RoundingKt extends RoundingBase {
    /**
     * Delegates to RoundingBase.round.
     */
    public static int round(double value) {
        return RoundingBase.round(value);
    }
}
