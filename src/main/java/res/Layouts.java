/*
 * Re-exports seven R.layout ids under camel-case forms of their file names, such as toolbarList
 * for toolbar_list. Renaming a layout file changes the R field these lines read.
 */
package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class Layouts {
    public static final int compactDetail = R.layout.compact_detail;
    public static final int detail = R.layout.detail;
    public static final int extendedDetail = R.layout.extended_detail;
    public static final int formScreen = R.layout.form_screen;
    public static final int imageText = R.layout.image_text;
    public static final int sortOptions = R.layout.sort_options;
    public static final int toolbarList = R.layout.toolbar_list;

    private Layouts() {
    }
}
