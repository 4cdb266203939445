package icons;

import com.google.android.exoplayer2.ui.R;

/**
 * Icons of the player's custom notification and media-session actions, handed on from ExoPlayer's R.
 */
public final class PlayerIcons {
    public static final int nextTrack = R.drawable.exo_notification_next;
    public static final int previousTrack = R.drawable.exo_notification_previous;

    private PlayerIcons() {
    }
}
