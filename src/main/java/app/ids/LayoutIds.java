/*
 * Re-exports six layout resource ids from R as public constants so other packages can use them
 * through this class; the private constructor leaves it with no instances.
 */
package app.ids;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class LayoutIds {
    public static final int BUTTON = R.layout.button;
    public static final int CONSTRAINT_FRAGMENT = R.layout.constraint_fragment;
    public static final int FORM_SCREEN = R.layout.form_screen;
    public static final int IMAGE_TEXT = R.layout.image_text;
    public static final int IMAGE_TEXT_ITEM = R.layout.image_text_item;
    public static final int RECYCLER_TEXT = R.layout.recycler_text;

    private LayoutIds() {
    }
}
