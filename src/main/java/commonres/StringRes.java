/*
 * Gives five string ids names of their own. For example, shareTextPrefix is R.string.listen_to and
 * shareChooserTitle is R.string.share_via. The private constructor stops instances.
 */
package commonres;

import tv.garnezo.music.R;

/**
 * String resource ids handed on from the app's R.
 */
public final class StringRes {
    public static final int permissionDenied = R.string.txt_permission_denied;
    public static final int shareTextPrefix = R.string.listen_to;
    public static final int shareTextSuffix = R.string.on_garnezo;
    public static final int shareChooserTitle = R.string.share_via;
    public static final int removeFromLibrary = R.string.remove_from_library;

    private StringRes() {
    }
}
