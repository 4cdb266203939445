/*
 * Notification manager for the music player that trims the notification and limits its buttons to
 * previous, play or pause, and next. createNotification post-processes the builder made by the
 * superclass. getActions picks the middle button from the player's current state.
 */
package com.dornenix.presentation_musicplayer.service;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;

import app.player.action.PlayerAction;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayerNotificationManager extends PlayerNotificationManager {

    /**
     * Every argument is forwarded unchanged; the null checks on context, channel id and adapter
     * run only after the superclass constructor has run.
     */
    public MusicPlayerNotificationManager(Context context, String channelId, int i, PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, PlayerNotificationManager.NotificationListener listener, PlayerNotificationManager.CustomActionReceiver receiver, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, String tag) {
        super(context, channelId, i, mediaDescriptionAdapter, listener, receiver, i2, i3, i4, i5, i6, i7, i8, i9, tag);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(mediaDescriptionAdapter, "mediaDescriptionAdapter");
    }

    private final boolean isActivePlayer(Player player) {
        // True only when the state is neither idle (1) nor ended (4) and play-when-ready is set. This decides whether the
        // middle action shows pause or play.
        return !(player.getPlaybackState() == 4 || player.getPlaybackState() == 1) && player.getPlayWhenReady();
    }

    @Override
    protected NotificationCompat.Builder createNotification(Player player, NotificationCompat.Builder builder, boolean ongoing, Bitmap largeIcon) {
        Intrinsics.checkNotNullParameter(player, "player");
        NotificationCompat.Builder notificationBuilder = super.createNotification(player, builder, ongoing, largeIcon);
        // A null builder from the superclass is returned as null; each setter is guarded so none
        // is called on it.
        if (notificationBuilder != null) {
            notificationBuilder.setSubText(null);
        }
        if (notificationBuilder != null) {
            notificationBuilder.setContentInfo(null);
        }
        if (notificationBuilder != null) {
            // Marked silent so posting or updating the notification makes no sound.
            notificationBuilder.setSilent(true);
        }
        return notificationBuilder;
    }

    @Override
    protected List<String> getActions(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        List<String> actions = new ArrayList<>();
        actions.add(PlayerAction.PreviousAction.INSTANCE.getName());
        // Example: with play-when-ready set but playback ended, isActivePlayer is false, so the
        // list is previous, play, next; while playing, the middle entry is pause.
        actions.add(isActivePlayer(player) ? "com.google.android.exoplayer.pause" : "com.google.android.exoplayer.play");
        actions.add(PlayerAction.NextAction.INSTANCE.getName());
        return actions;
    }
}
