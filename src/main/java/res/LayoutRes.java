/*
 * Re-exports five R.layout ids as int aliases. The others take camel-case names, such as
 * authScreen for auth_screen, while favorite_button keeps the resource's own spelling.
 */
package res;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class LayoutRes {
    public static final int authScreen = R.layout.auth_screen;
    public static final int containerLayout = R.layout.container_layout;
    public static final int favorite_button = R.layout.favorite_button;
    public static final int otpScreen = R.layout.otp_screen;
    public static final int phoneScreen = R.layout.phone_screen;

    private LayoutRes() {
    }
}
