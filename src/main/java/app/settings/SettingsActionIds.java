package app.settings;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class SettingsActionIds {
    public static final int firstAction = R.id.firstAction;
    public static final int secondAction = R.id.secondAction;
    public static final int thirdAction = R.id.thirdAction;
    public static final int webViewAction = R.id.webViewAction;

    private SettingsActionIds() {
    }
}
