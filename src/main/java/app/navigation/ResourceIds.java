/*
 * Exposes one fixed integer identifier, assigned once in a static initializer.
 */
package app.navigation;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131558430;
    }
}
