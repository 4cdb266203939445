/*
 * Re-exports fourteen R.id values as int aliases. Some of them feed other alias classes, so a
 * change here also reaches those classes.
 */
package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class Ids {
    public static final int descriptionText = R.id.descriptionText;
    /**
     * firstOptionButton through fourthOptionButton are read by AudioQualityRadioIds as AUTO,
     * QUALITY_320, QUALITY_64 and QUALITY_128. Changing one here changes which button stands for
     * that quality.
     */
    public static final int firstOptionButton = R.id.firstOptionButton;
    public static final int fourthOptionButton = R.id.fourthOptionButton;
    public static final int headerImage = R.id.headerImage;
    public static final int inputField = R.id.inputField;
    public static final int inputLayout = R.id.inputLayout;
    public static final int optionsGroup = R.id.optionsGroup;
    public static final int optionsTitle = R.id.optionsTitle;
    public static final int progressIndicator = R.id.progressIndicator;
    public static final int secondOptionButton = R.id.secondOptionButton;
    public static final int submitButton = R.id.submitButton;
    public static final int thirdOptionButton = R.id.thirdOptionButton;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    private Ids() {
    }
}
