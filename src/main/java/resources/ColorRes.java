/*
 * Re-exports R.color ids under role names. colorAccent backs backgroundSelected, filterActive,
 * gradient_start, linkColor, snackbarActionColor and strokeSelected, so editing it changes all
 * six, while transparent backs both backgroundUnselected and gradient_end.
 */
package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ColorRes {
    public static final int SURFACE = R.color.surface;
    public static final int backgroundSelected = R.color.colorAccent;
    public static final int backgroundUnselected = R.color.transparent;
    public static final int defaultStrokeColor = R.color.white;
    public static final int filterActive = R.color.colorAccent;
    public static final int gradient_end = R.color.transparent;
    public static final int gradient_start = R.color.colorAccent;
    public static final int linkColor = R.color.colorAccent;
    public static final int snackbarActionColor = R.color.colorAccent;
    public static final int strokeSelected = R.color.colorAccent;
    public static final int strokeUnselected = R.color.subtitleColor;

    private ColorRes() {
    }
}
