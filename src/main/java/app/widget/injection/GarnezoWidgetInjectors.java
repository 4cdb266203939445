package app.widget.injection;

import com.raltevia.presentation_widget.widget.GarnezoWidget;
import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater;
import com.dornenix.domain_musicplayer.usecase.GetNowPlayingTracksUseCase;

import app.auth.usecase.GetUserIdUseCase;

/**
 * Field injection setters for {@link GarnezoWidget}.
 */
public final class GarnezoWidgetInjectors {
    /**
     * Setter to inject GetNowPlayingTracksUseCase into
     * {@link GarnezoWidget}
     */
    public static void setNowPlayingTracksUseCase(GarnezoWidget widget, GetNowPlayingTracksUseCase getNowPlayingTracksUseCase) {
        // Assigns the field directly, so the widget field must be non-private.
        widget.nowPlayingTracksUseCase = getNowPlayingTracksUseCase;
    }
    /**
     * Setter to inject GetUserIdUseCase into
     * {@link GarnezoWidget}
     */
    public static void setTrackRepository(GarnezoWidget widget, GetUserIdUseCase getUserIdUseCase) {
        widget.userIdUseCase = getUserIdUseCase;
    }

    /**
     * Setter to inject WidgetUpdater into {@link GarnezoWidget}
     */
    public static void setWidgetUpdater(GarnezoWidget widget, WidgetUpdater updater) {
        // Sets the updater used by the widget.
        widget.widgetUpdater = updater;
    }
}
