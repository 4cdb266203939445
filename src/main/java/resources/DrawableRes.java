/*
 * Re-exports four R.drawable ids under role names. artworkPlaceholder shares its resource with
 * resources.DimenRes.album_image_size and imagePlaceholder.
 */
package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DrawableRes {
    public static final int artworkPlaceholder = R.drawable.ic_square_placeholder;
    public static final int noInternetIcon = R.drawable.ic_snackbar;
    public static final int notificationIcon = R.drawable.ic_stat_onesignal_default;
    public static final int subscriptionTabIcon = R.drawable.garnezo_pro_light;

    private DrawableRes() {
    }
}
