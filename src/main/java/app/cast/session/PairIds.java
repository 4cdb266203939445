/*
 * Two fixed int ids, the second exactly one above the first.
 */
package app.cast.session;

public final class PairIds {
    public static final int firstId = 2131362120;
    public static final int secondId = 2131362121;
}
