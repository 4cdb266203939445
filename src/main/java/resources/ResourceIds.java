/*
 * Holds one int resource id constant, set in the static initializer.
 */
package resources;

public final class ResourceIds {
    public static final int resId;

    static {
        resId = 2131558434;
    }
}
