/*
 * Re-exports seven ids, every one taken from R.drawable, so each must be loaded as a drawable.
 * IMAGE_RADIUS and image_placeholder share one resource, as do album_image_size and
 * imagePlaceholder.
 */
package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class DimenRes {
    public static final int IMAGE_RADIUS = R.drawable.img_placeholder;
    public static final int album_image_size = R.drawable.ic_square_placeholder;
    public static final int imagePlaceholder = R.drawable.ic_square_placeholder;
    public static final int imageSize = R.drawable.ic_wide_placeholder;
    public static final int image_placeholder = R.drawable.img_placeholder;
    public static final int paymentModeImage = R.drawable.ic_telco_placeholder;
    public static final int placeholder_image = R.drawable.playlist_placeholder;

    private DimenRes() {
    }
}
