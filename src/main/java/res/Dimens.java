package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class Dimens {
    public static final int dialogInset = R.dimen.dialog_inset;

    private Dimens() {
    }
}
