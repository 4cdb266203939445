/*
 * Re-exports thirty-six R.id values as plain int aliases in alphabetical order, with no grouping
 * by screen. The values are generated by the build and can change between builds, so they must
 * never be stored or sent anywhere as lasting keys.
 */
package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class ActionIds {
    public static final int checkBox = R.id.checkBox;
    public static final int compactRecyclerView = R.id.compactRecyclerView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailRecyclerView = R.id.detailRecyclerView;
    public static final int eighthLabel = R.id.eighthLabel;
    public static final int errorView = R.id.errorView;
    public static final int extendedRecyclerView = R.id.extendedRecyclerView;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int fifthImage = R.id.fifthImage;
    public static final int fifthLabel = R.id.fifthLabel;
    /**
     * R gives no guaranteed order to ids, so firstImage plus one need not equal secondImage. Each
     * numbered image or label must be looked up by its own field, never computed from an index.
     */
    public static final int firstImage = R.id.firstImage;
    public static final int firstSection = R.id.firstSection;
    public static final int fourthImage = R.id.fourthImage;
    public static final int fourthLabel = R.id.fourthLabel;
    public static final int image = R.id.image;
    public static final int itemImage = R.id.itemImage;
    public static final int itemText = R.id.itemText;
    public static final int listProgressBar = R.id.listProgressBar;
    public static final int listRecyclerView = R.id.listRecyclerView;
    public static final int primaryButton = R.id.primaryButton;
    /**
     * R.id is one namespace, so titleText and toolbar here equal the fields of the same name in
     * res.IdRes and res.Ids, and progressBar equals res.IdRes.progressBar.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int secondImage = R.id.secondImage;
    public static final int secondSection = R.id.secondSection;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int secondaryRecyclerView = R.id.secondaryRecyclerView;
    public static final int seventhImage = R.id.seventhImage;
    public static final int seventhLabel = R.id.seventhLabel;
    public static final int sixthImage = R.id.sixthImage;
    public static final int sixthLabel = R.id.sixthLabel;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * textView and textView2 are unrelated resources; the 2 is part of the name, not an offset.
     */
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int thirdImage = R.id.thirdImage;
    public static final int thirdLabel = R.id.thirdLabel;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    private ActionIds() {
    }
}
