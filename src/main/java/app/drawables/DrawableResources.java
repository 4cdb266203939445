/*
 * Three fixed int resource identifiers kept as public constants.
 */
package app.drawables;

public final class DrawableResources {

    public static final int primaryDrawableRes = 2131231037;

    public static final int secondaryDrawableRes = 2131231038;

    public static final int tertiaryDrawableRes = 2131231039;
}
