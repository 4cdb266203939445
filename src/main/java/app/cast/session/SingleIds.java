/*
 * One int id, equal to the first entry of StyleableIds.singleIds.
 */
package app.cast.session;

public final class SingleIds {
    public static final int resourceId = 2130968778;
}
