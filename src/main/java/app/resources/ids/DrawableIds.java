/*
 * Declares one fixed int constant named for a drawable icon.
 */
package app.resources.ids;

public final class DrawableIds {
    public static final int drawableIcon = 2131231033;
}
