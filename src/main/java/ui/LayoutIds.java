/*
 * Collects R.layout values for inflation calls in the ui package. Each field is the layout id
 * itself, and the class has only a private constructor.
 */
package ui;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class LayoutIds {
    /**
     * cardButtons and card_button are separate layouts, card_buttons and card_button.
     */
    public static final int cardButtons = R.layout.card_buttons;
    public static final int cardItem = R.layout.card_item;
    public static final int card_button = R.layout.card_button;
    public static final int detailForm = R.layout.detail_form;
    public static final int details = R.layout.details;
    public static final int details_scroll = R.layout.details_scroll;
    /**
     * embeddedErrorList and errorRecycler are distinct layouts, embedded_error_list and
     * error_recycler.
     */
    public static final int embeddedErrorList = R.layout.embedded_error_list;
    public static final int errorRecycler = R.layout.error_recycler;
    /**
     * fragmentContainer and fragmentContainers point to two different layouts, fragment_container
     * and fragment_containers.
     */
    public static final int fragmentContainer = R.layout.fragment_container;
    public static final int fragmentContainers = R.layout.fragment_containers;
    public static final int frame_recycler = R.layout.frame_recycler;
    public static final int imageOverlay = R.layout.image_overlay;
    public static final int image_button_card = R.layout.image_button_card;
    public static final int image_label_row = R.layout.image_label_row;
    public static final int image_text_row = R.layout.image_text_row;
    public static final int image_texts = R.layout.image_texts;
    public static final int images_list = R.layout.images_list;
    public static final int inputCard = R.layout.input_card;
    public static final int listProgress = R.layout.list_progress;
    public static final int loginForm = R.layout.login_form;
    public static final int pagerList = R.layout.pager_list;
    public static final int progress_recycler = R.layout.progress_recycler;
    public static final int signUpForm = R.layout.sign_up_form;
    public static final int simpleFragment = R.layout.simple_fragment;
    /**
     * Field and file names cross here: tabPager is R.layout.tab_pager, while the field tab_pager
     * is R.layout.tab_pager2.
     */
    public static final int tabPager = R.layout.tab_pager;
    public static final int tab_pager = R.layout.tab_pager2;
    public static final int toolbar_paged = R.layout.toolbar_paged;
    public static final int toolbar_recycler = R.layout.toolbar_recycler;
    /**
     * webView is a layout id here but a view id in ActionIds, so the two constants differ.
     */
    public static final int webView = R.layout.web_view;

    private LayoutIds() {
    }
}
