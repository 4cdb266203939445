/*
 * A single int resource identifier, which StyledLabelView uses as its default filled background.
 */
package app.views;

public final class BackgroundResources {

    public static final int backgroundRes = 2131231040;

}
