/*
 * Home-screen widget provider that builds its remote views on each update broadcast and makes a
 * tap open the app's launch activity. It looks up the current user's now-playing tracks and pushes
 * the views to every instance of this widget component, not only the ids passed in. It then hands
 * a playing song to the widget updater. Work runs on a main-dispatcher scope with a supervisor
 * job, so one failed update does not cancel the others.
 */
package com.raltevia.presentation_widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import app.widget.injection.GarnezoWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.raltevia.presentation_widget.R
import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater
import com.dornenix.domain_musicplayer.usecase.GetNowPlayingTracksUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.auth.usecase.GetUserIdUseCase

@AndroidEntryPoint
class GarnezoWidget : GarnezoWidgetProvider(), CoroutineScope {

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var nowPlayingTracksUseCase: GetNowPlayingTracksUseCase

    @Inject
    lateinit var userIdUseCase: GetUserIdUseCase

    companion object

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onEnabled(context: Context) {
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // onUpdate returns at once and the suspend work continues in this coroutine.
        launch {
            updateAppWidget(context)
        }
    }

    override fun onDisabled(context: Context) {

    }

    private suspend fun updateAppWidget(context: Context) {

        val views = RemoteViews(context.packageName, R.layout.garnezo_widget)

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)

        // Fixed request code 555 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with
        // the same code and replaces it. FLAG_IMMUTABLE keeps the intent from being changed by
        // whoever fires it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            555,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        views.setOnClickPendingIntent(R.id.container, pendingIntent)

        // first() takes only the first emitted list, so the widget shows a snapshot and does not
        // follow later changes.
        val tracks = nowPlayingTracksUseCase.getNowPlayingTracks(
            userId = userIdUseCase.getUserId()
        ).first()

        // With no playing track, the play button just opens the app; otherwise the widget updater
        // renders the song over these views.
        val currentSong = tracks?.find { it.isPlaying }
        if (currentSong == null) views.setOnClickPendingIntent(R.id.iv_play, pendingIntent)

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, GarnezoWidget::class.java), views)
        // The song is rendered only after the base views have been pushed to the manager.
        currentSong?.let { widgetUpdater.updateWidgetSong(it, false) }
    }

    /**
     * Implementing CoroutineScope through scope makes the launch in onUpdate use the main
     * dispatcher and the supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


}
