/*
 * Fills the standard widget's RemoteViews with previous, play/pause and next controls that send
 * actions to the music service. It also sets a title, an artist-and-album subtitle, a play or
 * pause icon and a cover placeholder, all read from the supplied Bundle. WhiteWidget extends it
 * with only a different layout, so changes here reach both widgets.
 */
package com.zallalor.timber.widgets.desktop;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import garnezo.music.R;

import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.zallalor.timber.utils.NavigationUtils;

/**
 * Widget showing a cover image, playback controls, song name, album name and artist name
 */
public class StandardWidget extends BaseWidget {

    @Override
    public int getLayoutRes() {
        return R.layout.widget_standard;
    }

    @Override
    public void onViewsUpdate(Context context, RemoteViews views, ComponentName widgetComponent, Bundle albumArts) {

        // Request codes 1, 2 and 3, together with the distinct actions, keep each control's
        // PendingIntent separate.
        views.setOnClickPendingIntent(R.id.image_next, PendingIntent.getService(context, 1, new Intent(context, GarnezoMusicPlayerService.class).setAction("fcom.naman14.timber.next").setComponent(widgetComponent), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.image_prev, PendingIntent.getService(context, 2, new Intent(context, GarnezoMusicPlayerService.class).setAction("com.zallalor.timber.previous").setComponent(widgetComponent), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.image_playpause, PendingIntent.getService(context, 3, new Intent(context, GarnezoMusicPlayerService.class).setAction("com.zallalor.timber.togglepause").setComponent(widgetComponent), PendingIntent.FLAG_IMMUTABLE));

        if (albumArts != null) {
            String track = albumArts.getString("track");
            String artist = albumArts.getString("artist");

            if (track != null) {
                views.setTextViewText(R.id.textView_title, track);
            }
            // The album is read only when an artist is present. Artist "A" with album "B" gives "A
            // - B", while a null or empty album gives just "A".
            if (artist != null) {
                String album = albumArts.getString("album");
                views.setTextViewText(R.id.textView_subtitle, !TextUtils.isEmpty(album) ? artist + " - " + album : artist);
            }
            // A missing "playing" key reads as false and shows the play icon.
            boolean isPlaying = albumArts.getBoolean("playing");
            views.setImageViewResource(R.id.image_playpause, isPlaying ? R.drawable.ic_pause_white_36dp : R.drawable.ic_play_white_36dp);

            // A missing albumid reads as 0, which is not -1, so the placeholder is set; only an
            // explicit -1 keeps the current cover.
            long albumid = albumArts.getLong("albumid");
            if (albumid != -1) {
                views.setImageViewResource(R.id.imageView_cover, R.drawable.square);
            }
        }
        // This is applied even without a Bundle, so the cover always opens the now-playing
        // activity; FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        views.setOnClickPendingIntent(R.id.imageView_cover,
                PendingIntent.getActivity(context, 0,
                        NavigationUtils.getNowPlayingIntent(context, 0, ""),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

}
