/*
 * Static setters that each write one dependency straight into a GarnezoMusicPlayerService field,
 * with no null checks. The fields must be visible from this package, and the calls can come in any
 * order because each touches a separate field.
 */
package com.dornenix.presentation_musicplayer.service;

import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater;

import app.presentation.util.InternetUtils;

public final class GarnezoMusicPlayerServiceFieldInjector {
    public static void injectPlaybackHelper(GarnezoMusicPlayerService instance, InternetUtils playerState) {
        instance.internetUtils = playerState;
    }

    public static void injectMusicPlayerHandler(GarnezoMusicPlayerService instance, MusicPlayerHandler musicPlayerHandler) {
        instance.musicPlayerHandler = musicPlayerHandler;
    }

    public static void injectWidgetUpdater(GarnezoMusicPlayerService instance, WidgetUpdater widgetUpdater) {
        instance.widgetUpdater = widgetUpdater;
    }
}
