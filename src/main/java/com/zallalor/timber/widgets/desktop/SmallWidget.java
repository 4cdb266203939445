/*
 * Fills a small home-screen widget's RemoteViews. It wires the next and play/pause buttons to
 * PendingIntents aimed at the music service, and copies the track, artist and playing state out of
 * the supplied Bundle. It also makes the title open the now-playing screen. getLayoutRes names the
 * layout whose view ids onViewsUpdate writes to.
 */
package com.zallalor.timber.widgets.desktop;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import garnezo.music.R;

import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.zallalor.timber.utils.NavigationUtils;

/**
 * Small widget showing the song's name and artist's name, with next and play/pause controls
 */
public class SmallWidget extends BaseWidget {

    @Override
    public int getLayoutRes() {
        return R.layout.widget_small;
    }

    @Override
    public void onViewsUpdate(Context context, RemoteViews views, ComponentName widgetComponent, Bundle albumArts) {

        // Request codes 1 and 3 match the ones StandardWidget uses for the same actions, and
        // together with the action they keep each button's PendingIntent separate.
        views.setOnClickPendingIntent(R.id.image_next, PendingIntent.getService(context, 1, new Intent(context, GarnezoMusicPlayerService.class).setAction("fcom.naman14.timber.next").setComponent(widgetComponent), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.image_playpause, PendingIntent.getService(context, 3, new Intent(context, GarnezoMusicPlayerService.class).setAction("com.zallalor.timber.togglepause").setComponent(widgetComponent), PendingIntent.FLAG_IMMUTABLE));

        // Without a Bundle, only the click intents are applied, and the text, icon and cover are
        // left untouched.
        if (albumArts != null) {

            String track = albumArts.getString("track");
            String artist = albumArts.getString("artist");

            // getString gives null for a missing key, so an absent track or artist leaves that
            // text as it was.
            if (track != null) {
                views.setTextViewText(R.id.textView_title, track);
            }
            if (artist != null) {
                views.setTextViewText(R.id.textView_subtitle, artist);
            }
            // A missing "playing" key reads as false, so the play icon is shown.
            boolean isPlaying = albumArts.getBoolean("playing");
            views.setImageViewResource(R.id.image_playpause, isPlaying ? R.drawable.ic_pause_white_36dp : R.drawable.ic_play_white_36dp);

            // getLong returns 0 for a missing key, so only an explicit -1 skips the cover; albumid
            // 0 or 42 both set the square drawable.
            long albumid = albumArts.getLong("albumid");
            if (albumid != -1) {
                views.setImageViewResource(R.id.imageView_cover, R.drawable.square);
            }
        }
        // This is set outside the null check, so tapping the title opens the now-playing activity
        // even when no track data arrived.
        views.setOnClickPendingIntent(R.id.textView_title,
                PendingIntent.getActivity(context, 0,
                        NavigationUtils.getNowPlayingIntent(context, 0, ""),
                        PendingIntent.FLAG_MUTABLE));

    }

}
