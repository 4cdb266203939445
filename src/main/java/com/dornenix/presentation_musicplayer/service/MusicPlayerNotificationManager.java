package com.dornenix.presentation_musicplayer.service;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.l_2;

import com.google.android.exoplayer2.l1_2;

import app.player.action.PlayerAction;

import e7.g_2;

import java.util.ArrayList;
import java.util.List;

import xm.j_2;

public final class MusicPlayerNotificationManager extends g_2 {

    public MusicPlayerNotificationManager(Context context, String channelId, int i, g_2.d_2 mediaDescriptionAdapter, g_2.f_2 listener, g_2.c_2 receiver, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, String tag) {
        super(context, channelId, i, mediaDescriptionAdapter, listener, receiver, i2, i3, i4, i5, i6, i7, i8, i9, tag);
        // The checks follow the super call because Java requires that call first, so a null here
        // is caught only after the superclass has received it.
        j_2.f(context, "context");
        j_2.f(channelId, "channelId");
        j_2.f(mediaDescriptionAdapter, "mediaDescriptionAdapter");
    }

    private final boolean isActivePlayer(l1_2 player) {
        // True only when m() returns neither 1 nor 4 and n() is true. This decides whether the
        // middle action shows pause or play.
        return !(player.m() == 4 || player.m() == 1) && player.n();
    }

    @Override
    protected l_2.e_2 k(l1_2 player, l_2.e_2 builder, boolean ongoing, Bitmap largeIcon) {
        j_2.f(player, "player");
        l_2.e_2 notificationBuilder = super.k(player, builder, ongoing, largeIcon);
        // Each setter is skipped when the superclass returns null, and that null is returned
        // unchanged.
        if (notificationBuilder != null) {
            notificationBuilder.D(null);
        }
        if (notificationBuilder != null) {
            notificationBuilder.I(null);
        }
        if (notificationBuilder != null) {
            notificationBuilder.B(true);
        }
        return notificationBuilder;
    }

    @Override
    protected List<String> n(l1_2 player) {
        j_2.f(player, "player");
        // Always three actions in a fixed order: previous, play or pause, next. Pause is shown
        // only while the player is active.
        List<String> actions = new ArrayList<>();
        actions.add(PlayerAction.PreviousAction.INSTANCE.getName());
        actions.add(isActivePlayer(player) ? "com.google.android.exoplayer.pause" : "com.google.android.exoplayer.play");
        actions.add(PlayerAction.NextAction.INSTANCE.getName());
        return actions;
    }
}
