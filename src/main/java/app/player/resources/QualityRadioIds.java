/*
 * Republishes six view id constants from the app's R class under this package: one named auto and
 * five named by resolution, from 144 to 720.
 */
package app.player.resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class QualityRadioIds {
    public static final int auto = R.id.auto;
    public static final int quality144 = R.id.quality144;
    public static final int quality240 = R.id.quality240;
    public static final int quality360 = R.id.quality360;
    public static final int quality480 = R.id.quality480;
    public static final int quality720 = R.id.quality720;

    private QualityRadioIds() {
    }
}
