/*
 * Collects R.id values for view lookups in the ui package. Several names come in camel-case and
 * snake-case pairs that point to different ids, and a few names also appear in ActionIds with the
 * same value. Pick each field by the resource name on its right-hand side.
 */
package ui;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ViewIds {
    public static final int actionAlbums = R.id.actionAlbums;
    public static final int actionArtists = R.id.actionArtists;
    public static final int actionDownloaded = R.id.actionDownloaded;
    public static final int actionPlaylists = R.id.actionPlaylists;
    public static final int actionRecentlyPlayed = R.id.actionRecentlyPlayed;
    public static final int actionScreen = R.id.actionScreen;
    public static final int actionSongs = R.id.actionSongs;
    public static final int actionTab = R.id.actionTab;
    public static final int actionToUserPlaylistDetails = R.id.actionToUserPlaylistDetails;
    public static final int actionUserPlaylist = R.id.actionUserPlaylist;
    public static final int card_action_button = R.id.card_action_button;
    public static final int card_image = R.id.card_image;
    public static final int card_image_button = R.id.card_image_button;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int card_title = R.id.card_title;
    /**
     * Labels run from 1 to 6 but rows only from 1 to 5, so details_label_6 has no matching
     * details_row constant here.
     */
    public static final int details_label_1 = R.id.details_label_1;
    public static final int details_label_2 = R.id.details_label_2;
    public static final int details_label_3 = R.id.details_label_3;
    public static final int details_label_4 = R.id.details_label_4;
    public static final int details_label_5 = R.id.details_label_5;
    public static final int details_label_6 = R.id.details_label_6;
    public static final int details_row_1 = R.id.details_row_1;
    public static final int details_row_2 = R.id.details_row_2;
    public static final int details_row_3 = R.id.details_row_3;
    public static final int details_row_4 = R.id.details_row_4;
    public static final int details_row_5 = R.id.details_row_5;
    public static final int divider = R.id.divider;
    public static final int errorRecyclerView = R.id.errorRecyclerView;
    /**
     * errorView and error_view are two different ids; errorView equals ActionIds.errorView.
     */
    public static final int errorView = R.id.errorView;
    public static final int error_view = R.id.error_view;
    public static final int firstButton = R.id.firstButton;
    public static final int firstFragment = R.id.firstFragment;
    /**
     * frame_recycler_view, paged_recycler_view, progress_recycler_view, toolbar_recycler_view,
     * images_recycler_view and listRecyclerView are all separate ids, and none of them equals
     * recyclerView.
     */
    public static final int frame_recycler_view = R.id.frame_recycler_view;
    public static final int image = R.id.image;
    public static final int images_recycler_view = R.id.images_recycler_view;
    public static final int input = R.id.input;
    public static final int inputFirstButton = R.id.inputFirstButton;
    /**
     * inputLayout equals ActionIds.inputLayout.
     */
    public static final int inputLayout = R.id.inputLayout;
    public static final int inputSecondButton = R.id.inputSecondButton;
    public static final int inputSubtitleView = R.id.inputSubtitleView;
    public static final int inputTitleView = R.id.inputTitleView;
    public static final int label_row_image = R.id.label_row_image;
    public static final int listRecyclerView = R.id.listRecyclerView;
    public static final int list_image_1 = R.id.list_image_1;
    public static final int list_image_2 = R.id.list_image_2;
    public static final int list_title = R.id.list_title;
    public static final int paged_recycler_view = R.id.paged_recycler_view;
    /**
     * pager and view_pager are separate ids, as are tabLayout and tab_layout below.
     */
    public static final int pager = R.id.pager;
    public static final int playlists = R.id.playlists;
    /**
     * progressBar and progress_bar are two different ids.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_recycler_view = R.id.progress_recycler_view;
    /**
     * Same value as ActionIds.recyclerView, since both name the same R.id entry.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int row_image = R.id.row_image;
    public static final int row_label = R.id.row_label;
    public static final int row_subtitle = R.id.row_subtitle;
    public static final int row_title = R.id.row_title;
    public static final int secondButton = R.id.secondButton;
    public static final int secondFragment = R.id.secondFragment;
    public static final int subtitleView = R.id.subtitleView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tab_action_button = R.id.tab_action_button;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tab_title = R.id.tab_title;
    public static final int thirdButton = R.id.thirdButton;
    /**
     * titleView and toolbar match the ActionIds fields of the same names.
     */
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_recycler_view = R.id.toolbar_recycler_view;
    /**
     * view_pager differs from pager above and from ActionIds.viewPager, which is R.id.viewPager.
     */
    public static final int view_pager = R.id.view_pager;

    /**
     * Private, so the class only serves its static constants.
     */
    private ViewIds() {
    }
}
