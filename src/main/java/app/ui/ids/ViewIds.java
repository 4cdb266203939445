/*
 * Exposes forty-two view ids from R.id under the same names, so callers can find views or compare
 * View.getId() results through this class. Each constant is a static field set from R.id when the
 * class initializes and holds exactly the R value, so ViewIds.list and R.id.list select the same
 * view.
 */
package app.ui.ids;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ViewIds {
    /**
     * Each line reads an R.id field by name, so removing or renaming that id in the layouts makes
     * this class fail to compile until the line is changed to match.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int animation = R.id.animation;
    public static final int backButton = R.id.backButton;
    public static final int barrier = R.id.barrier;
    public static final int cardPrimaryButton = R.id.cardPrimaryButton;
    public static final int cardSecondaryButton = R.id.cardSecondaryButton;
    public static final int cardSubtitleText = R.id.cardSubtitleText;
    public static final int cardTitleText = R.id.cardTitleText;
    public static final int checkBox = R.id.checkBox;
    public static final int checkableList = R.id.checkableList;
    public static final int closeButton = R.id.closeButton;
    public static final int container = R.id.container;
    public static final int coverCardImage = R.id.coverCardImage;
    public static final int coverCardThumb = R.id.coverCardThumb;
    public static final int coverImage = R.id.coverImage;
    public static final int coverSubtitleText = R.id.coverSubtitleText;
    public static final int coverTitleText = R.id.coverTitleText;
    public static final int durationText = R.id.durationText;
    public static final int errorBanner = R.id.errorBanner;
    public static final int errorPlayer = R.id.errorPlayer;
    public static final int errorSearch = R.id.errorSearch;
    public static final int firstRow = R.id.firstRow;
    public static final int flipper = R.id.flipper;
    public static final int footerText = R.id.footerText;
    public static final int gridList = R.id.gridList;
    public static final int label = R.id.label;
    public static final int list = R.id.list;
    public static final int loadingSpinner = R.id.loadingSpinner;
    public static final int pager = R.id.pager;
    public static final int pagingSpinner = R.id.pagingSpinner;
    public static final int primaryButton = R.id.primaryButton;
    public static final int searchInput = R.id.searchInput;
    public static final int searchLayout = R.id.searchLayout;
    public static final int secondRow = R.id.secondRow;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int sheetList = R.id.sheetList;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tabs = R.id.tabs;
    public static final int thirdRow = R.id.thirdRow;
    public static final int thumbImage = R.id.thumbImage;
    /**
     * title and titleText are separate ids with separate values, so a lookup with one does not
     * find a view carrying the other.
     */
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;

    /**
     * Never instantiated; only the static fields are used.
     */
    private ViewIds() {
    }
}
