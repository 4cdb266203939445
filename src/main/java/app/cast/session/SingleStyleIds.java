/*
 * One fixed int id, not repeated in the package's other id classes.
 */
package app.cast.session;

public final class SingleStyleIds {
    public static final int resourceId = 2132082974;
}
