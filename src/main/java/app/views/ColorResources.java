/*
 * Four int color resource identifiers that StyledLabelView and NumericEditText use as default
 * colors.
 */
package app.views;

public final class ColorResources {

    public static final int primaryColor = 2131099688;

    public static final int secondaryColor = 2131099830;

    public static final int tertiaryColor = 2131100365;

    public static final int accentColor = 2131100413;

}
