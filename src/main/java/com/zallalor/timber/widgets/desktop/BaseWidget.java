package com.zallalor.timber.widgets.desktop;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zallalor.timber.MusicPlayer;
import com.zallalor.timber.helpers.MusicPlaybackTrack;

/**
 * Base of the desktop widgets: inflates the subclass's layout, lets it bind the current track and
 * pushes the views to every instance of the widget.
 */
public abstract class BaseWidget extends AppWidgetProvider {

    public abstract int getLayoutRes();

    public abstract void onViewsUpdate(Context context, RemoteViews views, ComponentName widgetComponent, Bundle albumArts);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ComponentName widgetComponent = new ComponentName(context, getClass());
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutRes());
        // With no current track the bundle stays null and the layout keeps its defaults.
        Bundle albumArts = null;
        MusicPlaybackTrack track = MusicPlayer.INSTANCE.getCurrentTrack();
        if (track != null && track.getSong() != null) {
            albumArts = new Bundle();
            albumArts.putString("track", track.getSong().getContentTitle());
            albumArts.putString("artist", track.getSong().getArtistTitle());
            albumArts.putBoolean("playing", MusicPlayer.INSTANCE.isPlaying());
        }
        onViewsUpdate(context, views, widgetComponent, albumArts);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
