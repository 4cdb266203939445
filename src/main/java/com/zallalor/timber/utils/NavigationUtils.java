package com.zallalor.timber.utils;

import android.content.Context;
import android.content.Intent;

import tv.garnezo.music.modules.musicplayer.ActivityNowPlaying;

/**
 * Intents the desktop widgets open.
 */
public class NavigationUtils {

    /**
     * Opens the now-playing screen on the current queue; ActivityNowPlaying reads no extras, so
     * the position and source are not passed on.
     */
    public static Intent getNowPlayingIntent(Context context, int position, String source) {
        return new Intent(context, ActivityNowPlaying.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
