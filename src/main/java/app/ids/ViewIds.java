/*
 * Re-exports view resource ids from R as public constants, one per view, under upper-case names;
 * the class holds no state and its private constructor means it is never instantiated.
 */
package app.ids;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ViewIds {
    public static final int AVATAR_IMAGE = R.id.avatar_image;
    public static final int BODY_TEXT = R.id.body_text;
    public static final int BOTTOM_DIVIDER = R.id.bottom_divider;
    public static final int CAPTION_TEXT = R.id.caption_text;
    public static final int ERROR_VIEW = R.id.error_view;
    /**
     * Constants are sorted alphabetically rather than by sequence, so FOURTH_LIST sits before
     * SECOND_LIST and THIRD_LIST; the order of declaration carries no meaning.
     */
    public static final int FIRST_LIST = R.id.first_list;
    public static final int FOURTH_LIST = R.id.fourth_list;
    /**
     * FRAGMENT_CONTAINER and FRAME_CONTAINER point at two different R ids, so the two are not
     * interchangeable despite their similar names.
     */
    public static final int FRAGMENT_CONTAINER = R.id.fragment_container;
    public static final int FRAME_CONTAINER = R.id.frame_container;
    public static final int HEADER_TEXT = R.id.header_text;
    public static final int IMAGE_VIEW = R.id.image_view;
    public static final int INPUT_FIELD = R.id.input_field;
    public static final int INPUT_LAYOUT = R.id.input_layout;
    public static final int LOADING_INDICATOR = R.id.loading_indicator;
    public static final int NAME_TEXT = R.id.name_text;
    public static final int PRIMARY_BUTTON = R.id.primary_button;
    public static final int RECYCLER_VIEW = R.id.recycler_view;
    public static final int REFRESH_INDICATOR = R.id.refresh_indicator;
    public static final int SCROLL_VIEW = R.id.scroll_view;
    public static final int SECONDARY_BUTTON = R.id.secondary_button;
    public static final int SECOND_LIST = R.id.second_list;
    public static final int SUBTITLE_TEXT = R.id.subtitle_text;
    public static final int THIRD_LIST = R.id.third_list;
    public static final int THUMBNAIL_IMAGE = R.id.thumbnail_image;
    public static final int TITLE_TEXT = R.id.title_text;
    public static final int TOP_DIVIDER = R.id.top_divider;

    private ViewIds() {
    }
}
