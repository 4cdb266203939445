/*
 * Re-exports eighteen R.id values as int aliases in alphabetical order. Two action ids sit among
 * the rest, and all values are generated by the build.
 */
package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class IdRes {
    public static final int actionLoginOptionsToSignUp = R.id.actionLoginOptionsToSignUp;
    public static final int actionSignUpToMobileNumberVerification = R.id.actionSignUpToMobileNumberVerification;
    public static final int cb_favorite = R.id.cb_favorite;
    public static final int countryCodePicker = R.id.countryCodePicker;
    /**
     * firstButton through fourthButton are separate ids from the firstOptionButton family in
     * res.Ids, so a layout must use the exact names listed here.
     */
    public static final int firstButton = R.id.firstButton;
    public static final int fourthButton = R.id.fourthButton;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int imageView = R.id.imageView;
    /**
     * inputLayout holds the same value as res.Ids.inputLayout, since both read one R.id entry.
     */
    public static final int inputLayout = R.id.inputLayout;
    public static final int otpView = R.id.otpView;
    public static final int pb_favorite = R.id.pb_favorite;
    public static final int phoneTitleText = R.id.phoneTitleText;
    public static final int progressBar = R.id.progressBar;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdButton = R.id.thirdButton;
    public static final int timerText = R.id.timerText;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    private IdRes() {
    }
}
