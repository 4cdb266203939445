/*
 * Collects R.id values under one class for code in the ui package. Each field is the id itself, so
 * it compares equal to the matching R.id constant. The class has only a private constructor.
 */
package ui;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int actionButton = R.id.actionButton;
    public static final int contentLayout = R.id.contentLayout;
    /**
     * errorView, inputLayout, recyclerView, titleView and toolbar also appear in ViewIds with the
     * same R.id, so either class yields the same int.
     */
    public static final int errorView = R.id.errorView;
    public static final int fifthCardText = R.id.fifthCardText;
    public static final int firstCardText = R.id.firstCardText;
    public static final int firstDetailText = R.id.firstDetailText;
    public static final int fourthCardText = R.id.fourthCardText;
    /**
     * Same name as LayoutIds.fragmentContainer but a different resource: this is
     * R.id.fragmentContainer, that one is R.layout.fragment_container.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int imageView = R.id.imageView;
    public static final int inputLayout = R.id.inputLayout;
    public static final int itemList = R.id.itemList;
    public static final int listPager = R.id.listPager;
    public static final int loadingBar = R.id.loadingBar;
    public static final int messageView = R.id.messageView;
    public static final int overlayView = R.id.overlayView;
    public static final int passwordInput = R.id.passwordInput;
    public static final int progressIndicator = R.id.progressIndicator;
    public static final int radioButton = R.id.radioButton;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondCardText = R.id.secondCardText;
    public static final int secondDetailText = R.id.secondDetailText;
    public static final int tabStrip = R.id.tabStrip;
    public static final int thirdCardText = R.id.thirdCardText;
    public static final int thirdDetailText = R.id.thirdDetailText;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.viewPager;
    /**
     * Likewise webView here is an R.id, while LayoutIds.webView is R.layout.web_view.
     */
    public static final int webView = R.id.webView;

    private ActionIds() {
    }
}
