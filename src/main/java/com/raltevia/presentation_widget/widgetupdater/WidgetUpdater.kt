/*
 * Pushes playback state to every placed GarnezoWidget through RemoteViews. Most public methods
 * change a few views and apply them as a partial update. updateWidgetSong does a full update that
 * sets the title, the play/pause state and the click PendingIntents, and Glide then loads the
 * album art. Each PendingIntent starts the service class from ClassProvider and carries the
 * command ordinal. Only updateWidgetSong gives play, pause, next and previous a click action.
 */
package com.raltevia.presentation_widget.widgetupdater

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.raltevia.presentation_widget.commands.WidgetCommand
import com.raltevia.presentation_widget.widget.GarnezoWidget
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.bumptech.glide.request.target.AppWidgetTarget
import app.reflect.ClassProvider
import tv.garnezo.music.R
import resources.ResourceIds
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import resources.DrawableRes

class WidgetUpdater(
    private val context: Context,
    private val serviceClassProvider: ClassProvider
) {

    /**
     * Used to look up the widget ids, as the target of full updates and as the component for
     * Glide's AppWidgetTarget.
     */
    private val widgetComponent = ComponentName(context, GarnezoWidget::class.java)

    /**
     * The ordinal is both the WIDGET_COMMAND extra and the request code, so each command gets its
     * own PendingIntent. With FLAG_UPDATE_CURRENT, a later call for the same command reuses that
     * PendingIntent and replaces its extras.
     */
    private fun createPendingIntent(command: WidgetCommand): PendingIntent {
        val intent = Intent(context, serviceClassProvider.type).apply {
            putExtra("WIDGET_COMMAND", command.ordinal)
        }

        // From API 26 on, a foreground-service PendingIntent obliges the started service to call
        // startForeground soon after starting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldRunInForeground(command)) {
            PendingIntent.getForegroundService(
                context,
                command.ordinal,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                context,
                command.ordinal,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Only the repeat and shuffle toggles start as plain services; every other command uses the
     * foreground path.
     */
    private fun shouldRunInForeground(command: WidgetCommand): Boolean {
        return when (command) {
            WidgetCommand.TOGGLE_REPEAT, WidgetCommand.TOGGLE_SHUFFLE -> false
            else -> true
        }
    }

    /**
     * Each update builds a fresh RemoteViews holding only the changes made in the lambda, then
     * applies it to every instance of the widget component: partially, so the title and the
     * buttons' intents stay, unless it is the song's update, which sets them all.
     */
    private fun updateWidget(partially: Boolean = true, update: (RemoteViews) -> Unit) {
        val views = RemoteViews(context.packageName, ResourceIds.resId)
        update(views)
        val manager = AppWidgetManager.getInstance(context)
        if (partially) manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widgetComponent), views)
        else manager.updateAppWidget(widgetComponent, views)
    }

    /**
     * Shows child 0 of both flippers and removes the active buttons' click actions. The inactive
     * buttons keep the intents that updateWidgetSong set.
     */
    fun resetListeners() = updateWidget { remoteViews ->
        remoteViews.setDisplayedChild(R.id.repeat_flipper, 0)
        remoteViews.setDisplayedChild(R.id.shuffle_flipper, 0)
        remoteViews.setOnClickPendingIntent(R.id.shuffle_active_button, null)
        remoteViews.setOnClickPendingIntent(R.id.repeat_active_button, null)
    }

    /**
     * setLoading shows child 2. updatePlayPause and updateWidgetSong show 0 when not playing and 1
     * when playing.
     */
    fun setLoading() = updateWidget { remoteViews ->
        remoteViews.setDisplayedChild(R.id.play_pause_flipper, 2)
    }

    fun updatePlayPause(isPlaying: Boolean) = updateWidget { remoteViews ->
        remoteViews.setDisplayedChild(R.id.play_pause_flipper, if (isPlaying) 1 else 0)
    }

    fun updateRepeat(isRepeatOn: Boolean) = updateWidget { remoteViews ->
        remoteViews.setDisplayedChild(R.id.repeat_flipper, if (isRepeatOn) 1 else 0)
    }

    fun updateShuffle(isShuffleOn: Boolean) = updateWidget { remoteViews ->
        remoteViews.setDisplayedChild(R.id.shuffle_flipper, if (isShuffleOn) 1 else 0)
    }

    fun updateWidgetSong(currentSong: Content, isPlaying: Boolean = true) = updateWidget(false) { remoteViews ->

        remoteViews.setTextViewText(R.id.song_title, currentSong.title)
        remoteViews.setDisplayedChild(R.id.play_pause_flipper, if (isPlaying) 1 else 0)

        // Play and pause get the same TOGGLE_PLAY_PAUSE intent, so tapping either sends one
        // toggle.
        remoteViews.setOnClickPendingIntent(R.id.play_button, createPendingIntent(WidgetCommand.TOGGLE_PLAY_PAUSE))
        remoteViews.setOnClickPendingIntent(R.id.pause_button, createPendingIntent(WidgetCommand.TOGGLE_PLAY_PAUSE))
        remoteViews.setOnClickPendingIntent(R.id.next_button, createPendingIntent(WidgetCommand.NEXT))
        remoteViews.setOnClickPendingIntent(R.id.previous_button, createPendingIntent(WidgetCommand.PREVIOUS))


        // Map repeat and shuffle buttons to their views
        remoteViews.setOnClickPendingIntent(R.id.repeat_button, if (isPlaying) createPendingIntent(WidgetCommand.TOGGLE_REPEAT) else null)
        // When isPlaying is false, all four repeat and shuffle buttons get null, so
        // updateWidgetSong(song, false) leaves them without a click action.
        remoteViews.setOnClickPendingIntent(R.id.repeat_active_button, if (isPlaying) createPendingIntent(WidgetCommand.TOGGLE_REPEAT) else null)
        remoteViews.setOnClickPendingIntent(R.id.shuffle_button, if (isPlaying) createPendingIntent(WidgetCommand.TOGGLE_SHUFFLE) else null)
        remoteViews.setOnClickPendingIntent(R.id.shuffle_active_button, if (isPlaying) createPendingIntent(WidgetCommand.TOGGLE_SHUFFLE) else null)

        // The target writes each placeholder or bitmap Glide delivers into album_art of these
        // views and updates the widget component itself.
        val appWidgetTarget = AppWidgetTarget(
            context,
            R.id.album_art,
            remoteViews,
            widgetComponent
        )

        // A song with a localUri always shows the placeholder. Only a song without one loads
        // imagePathSquare, and a failed load falls back to the placeholder.
        Glide.with(context)
            .asBitmap()
            .load(
                if (currentSong.localUri != null) {
                DrawableRes.artworkPlaceholder
            } else {
                currentSong.imagePathSquare
            }
            )
            .placeholder(
                DrawableRes.artworkPlaceholder
            )
            .error(
                DrawableRes.artworkPlaceholder
            )
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(appWidgetTarget)
    }


}
