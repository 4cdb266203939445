/*
 * Exposes eight layout resource ids under shorter names. Each constant is read from R.layout when
 * the class initializes and equals that R value, so it can be passed wherever R.layout is taken.
 */
package app.ui.ids;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class LayoutIds {
    public static final int button = R.layout.button;
    public static final int checkableItem = R.layout.checkable_item;
    public static final int coverCard = R.layout.cover_card;
    public static final int image = R.layout.image;
    public static final int lottieCard = R.layout.lottie_card;
    public static final int mainScreen = R.layout.main_screen;
    public static final int playlistSheet = R.layout.playlist_sheet;
    public static final int recyclerList = R.layout.recycler_list;

    /**
     * Never instantiated; only the static fields are used.
     */
    private LayoutIds() {
    }
}
