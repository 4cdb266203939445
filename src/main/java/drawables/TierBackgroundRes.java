package drawables;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class TierBackgroundRes {
    public static final int gold = R.drawable.bg_packages_gold;
    public static final int platinum = R.drawable.bg_packages_platinum;
    public static final int silver = R.drawable.bg_packages_silver;

    private TierBackgroundRes() {
    }
}
