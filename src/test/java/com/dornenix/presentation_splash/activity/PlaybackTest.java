package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.raltevia.presentation_common.commonui.FavoriteButton;
import com.raltevia.presentation_widget.commands.WidgetCommand;
import com.raltevia.presentation_widget.widget.GarnezoWidget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import streaming.StreamTokenizer;

import tv.garnezo.music.R;

/** Music playback from the start (AppStartBase): a tapped song plays, the player's controls, the skip limit, the widget, the radio tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PlaybackTest extends AppStartBase {

    /** The service stops with the test (AppStartBase); the views and player watched go with it. */
    @After
    public void forgetWatched() {
        watched = null;
        display = null;
        frame = null;
    }

    /** The system's part too: the service gets the start commands sent to it (by the dashboard, the widget). */
    static void deliverStarts(GarnezoMusicPlayerService service) {
        ShadowApplication app = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) service.onStartCommand(intent, 0, 1);
    }

    static ExoPlayer watched;

    /** The window a display draws, frame by frame (the player's motion layout moves as it is drawn). */
    static View display;
    private static Canvas frame;

    /**
     * Lets the app's clock run (the player's work, the screen's delays and animations) until the
     * condition holds, a display's frame (16 ms) at a time, so the screen lays out what arrives as
     * a device's would.
     */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out: " + what + "; player: " + (watched == null ? null : watched.getPlaybackState() + " "
                    + watched.getMediaMetadata().title + " playing " + watched.isPlaying() + " error " + watched.getPlayerError() + " pos " + watched.getCurrentPosition() + " buffered " + watched.getBufferedPosition() + " loading " + watched.isLoading() + " pwr " + watched.getPlayWhenReady() + " dur " + watched.getDuration())
                    + "; requests: " + server.served(), System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (display != null && display.getWidth() > 0) {
                if (frame == null) frame = new Canvas(Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888));
                display.draw(frame);
            }
        }
    }

    /** Lets the app's clock run for a while: the player screen takes a page change as a skip only a moment after it showed a song. */
    static void let(long ms) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + ms;
        until("time passes", () -> SystemClock.uptimeMillis() >= end);
    }

    /** The song is the player's and under way (here, where audio is taken in at once, it may then wait on the stream). */
    static boolean playing(ExoPlayer player, String title) {
        return title.equals(String.valueOf(player.getMediaMetadata().title)) && player.getPlayWhenReady()
                && (player.isPlaying() || player.getCurrentPosition() > 0);
    }

    /**
     * The player screen, once the dashboard has shown it. The clock stands while it opens, so the
     * song has not moved on before the test acts on the screen.
     */
    static View playerScreen(FragmentActivity dashboard) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; fragment(dashboard, MusicPlayerFragment.class) == null; Thread.sleep(20)) {
            assertTrue("timed out: the player opens; requests: " + server.served(), System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment(dashboard, MusicPlayerFragment.class).requireView();
    }

    /**
     * Repeat switched on before a song is tapped, by the call the player's repeat button makes:
     * here a song's audio is taken in at once and the clock moves with each frame the screens ask
     * for, so without it a song can end, and the next begin, before the player has opened.
     */
    static void repeat(GarnezoMusicPlayerService service) {
        service.getMusicPlayerHandler().toggleRepeat();
    }

    /** The player screen once it has opened, repeat having been switched on before the tap (repeat). */
    static View playerScreenRepeating(FragmentActivity dashboard) throws InterruptedException {
        View screen = playerScreen(dashboard);
        until("the player is open", () -> ((MotionLayout) screen.findViewById(R.id.motionLayout)).getProgress() == 1f);
        return screen;
    }

    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /** Opens the Top Hits playlist from the Music tab and taps one of its tracks. */
    static FragmentActivity playFromTopHits(String title, String name) throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start(name);
        clickable(find(dashboard.getWindow().getDecorView(), "Top Hits")).performClick();
        settle();
        StringBuilder shown = new StringBuilder();
        fragments(dashboard.getSupportFragmentManager(), "", shown);
        assertTrue(shown.toString(), shown.toString().contains(PlayListDetailsFragment.class.getName()));
        View details = dashboard.findViewById(R.id.primaryFragmentContainer);
        clickable(find(details, title)).performClick();
        return dashboard;
    }

    @Test
    public void aTappedSongPlaysWithItsPositionAdvancing() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        FragmentActivity dashboard = (FragmentActivity) start("playback-start");
        clickable(scrollTo(dashboard.getWindow().getDecorView(), "Sindhu")).performClick();
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        View screen = playerScreen(dashboard);
        until("Sindhu plays", () -> playing(player, "Sindhu"));
        assertTrue(player.getCurrentPosition() > 0);
        assertEquals("Sindhu", ((TextView) screen.findViewById(R.id.tvSongTitle)).getText().toString());
        assertTrue(server.served().toString(), server.served().contains("media/307.mp3"));
        // The media notification shows the song.
        settle();
        boolean notified = false;
        NotificationManager notifications = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(notifications).getAllNotifications()) {
            notified |= "Sindhu".contentEquals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        describe(dashboard, new ArrayList<>(), "playback-screen");
        assertTrue(notified);
    }

    /** Only an .mp3 file's link can be signed; another link still reaches the player, unsigned, and is not lost. */
    @Test
    public void aStreamLinkThatIsNotAnMp3FileIsKeptUnsigned() {
        String link = server.apiUrl().replace("ws/v1/", "media/307.aac");
        assertEquals(link, StreamTokenizer.INSTANCE.addIpAuthToken(link, "client"));
        assertTrue(StreamTokenizer.INSTANCE.addIpAuthToken(link.replace(".aac", ".mp3"), "client").contains("&token="));
    }

    @Test
    public void thePlayersControlsRepeatPauseAndSeek() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        FragmentActivity dashboard = playFromTopHits("First Ray", "controls-start");
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        View screen = playerScreenRepeating(dashboard);
        // The repeat button switches repeat off and on again (at once: a song here ends as the clock moves).
        screen.findViewById(R.id.btnRepeat).performClick();
        assertEquals(Player.REPEAT_MODE_OFF, player.getRepeatMode());
        screen.findViewById(R.id.btnRepeat).performClick();
        until("repeat is on", () -> player.getRepeatMode() == Player.REPEAT_MODE_ONE && ((Checkable) screen.findViewById(R.id.btnRepeat)).isChecked());
        until("First Ray plays", () -> player.isPlaying() && playing(player, "First Ray"));
        // The expanded player lies in the window: its title, its play/pause and, scrolled to, its queue.
        assertTrue(seen(screen.findViewById(R.id.tvSongTitle)) && seen(screen.findViewById(R.id.btnPlayPause)));
        assertNotNull(scrollTo(screen.findViewById(R.id.rvMoreSongs), "Dam Mast"));
        screen.findViewById(R.id.btnPlayPause).performClick();
        until("paused", () -> !player.getPlayWhenReady() && !player.isPlaying());
        // Drag the time bar to its middle: the song moves to half its length.
        View timeBar = screen.findViewById(R.id.timeBar);
        float x = timeBar.getWidth() / 2f, y = timeBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        timeBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        long half = player.getDuration() / 2;
        until("seeked to the middle", () -> Math.abs(player.getCurrentPosition() - half) < half / 5);
        describe(dashboard, new ArrayList<>(), "controls-screen");
        assertFalse(player.getPlayWhenReady());
        screen.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(player.getPlayWhenReady());
    }

    /** A finger's drag on the view, from its centre by dy, a display's frame at a time. */
    static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y + dy * step / 10, 0));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theMiniBarOpensThePlayerByATapOrADragAndTheSongStays() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        FragmentActivity dashboard = MyMusicTest.subscriber("mini-bar");
        try {
            // Open Window is the New Songs row's last: the artwork pager stays on its page as the
            // player opens and as it collapses, and no other song of the row takes its place.
            clickable(scrollTo(dashboard.getWindow().getDecorView(), "Open Window")).performClick();
            deliverStarts(service);
            ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
            display = dashboard.getWindow().getDecorView();
            View screen = playerScreenRepeating(dashboard);
            MotionLayout motion = screen.findViewById(R.id.motionLayout);
            until("Open Window plays", () -> playing(player, "Open Window"));
            let(1_500);
            assertTrue(playing(player, "Open Window"));
            for (int id : new int[]{R.id.btnCollapse, R.id.btnQueue, R.id.ibMore, R.id.btnPrevious, R.id.btnNext}) {
                assertTrue(((ImageButton) screen.findViewById(id)).getDrawable().getIntrinsicWidth() > 0);
            }
            tap(screen.findViewById(R.id.btnCollapse));
            until("collapsed", () -> motion.getProgress() == 0f);
            let(1_500);
            assertTrue(playing(player, "Open Window"));
            // The mini bar's button acts; a tap above the bar reaches the screen below.
            tap(screen.findViewById(R.id.btnMinimizedPlayPause));
            until("paused", () -> !player.getPlayWhenReady());
            tap(screen.findViewById(R.id.btnMinimizedPlayPause));
            tap(find(dashboard.findViewById(R.id.primaryFragmentContainer), "Radio"));
            until("the radio tab shows", () -> find(dashboard.findViewById(R.id.primaryFragmentContainer), "Garnezo FM") != null);
            assertEquals(0f, motion.getProgress(), 0f);
            // A tap on the mini bar's title opens the player; collapsed again, a drag upwards does too.
            tap(screen.findViewById(R.id.tvMinimizedSongTitle));
            until("opened by a tap", () -> motion.getProgress() == 1f);
            tap(screen.findViewById(R.id.btnCollapse));
            until("collapsed again", () -> motion.getProgress() == 0f);
            drag(screen.findViewById(R.id.miniPlayerBar), -400);
            until("opened by a drag", () -> motion.getProgress() == 1f);
            assertTrue(seen(screen.findViewById(R.id.tvSongTitle)));
            assertTrue(playing(player, "Open Window"));
        } finally {
            MyMusicTest.call("GET", "user/1001/unsubscribeUser", null);
            MyMusicTest.call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
        }
    }

    @Test
    public void aPaidSongIsSkippedForAnUnsubscribedUser() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        // The stand-in serves the whole run; this test's requests are those after this mark.
        int mark = server.served().size();
        FragmentActivity dashboard = playFromTopHits("Sindhu", "paid-skip-start");
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        View screen = playerScreenRepeating(dashboard);
        until("Sindhu plays", () -> playing(player, "Sindhu"));
        let(1_000);
        // After the last track comes the first, City Rain, which is paid: the player goes on to Dam Mast.
        screen.findViewById(R.id.btnNext).performClick();
        until("Dam Mast plays", () -> playing(player, "Dam Mast"));
        List<String> served = server.served().subList(mark, server.served().size());
        assertFalse(served.toString(), served.contains("media/303.mp3"));
    }

    @Test
    public void aNonSubscriberCannotSkipPastTheLimit() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        FragmentActivity dashboard = playFromTopHits("Dam Mast", "skip-limit-start");
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        View screen = playerScreenRepeating(dashboard);
        until("Dam Mast plays", () -> playing(player, "Dam Mast"));
        let(1_000);
        // The configuration's NUMBER_OF_SKIPS (6) skips an hour: back and forth between two tracks.
        String[] titles = {"First Ray", "Dam Mast"};
        for (int skip = 0; skip < 6; skip++) {
            String title = titles[skip % 2];
            screen.findViewById(skip % 2 == 0 ? R.id.btnNext : R.id.btnPrevious).performClick();
            until("skip " + (skip + 1) + " to " + title, () -> playing(player, title));
            let(1_000);
        }
        screen.findViewById(R.id.btnNext).performClick();
        until("the skip is refused", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("used all your skips"));
        settle();
        assertTrue(playing(player, "Dam Mast"));
    }

    /**
     * The home screen's widget host, the system's part: it applies updates addressed to the provider
     * (replacing the views) and partial ones (onto the views shown), as the widget service does.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) if (getViewFor(id) != null) views.reapply(ApplicationProvider.getApplicationContext(), getViewFor(id));
        }
    }

    @Test
    @Config(shadows = WidgetHost.class)
    public void theWidgetShowsThePlayingSongAndItsNextButtonReachesTheService() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        FragmentActivity dashboard = (FragmentActivity) start("widget-start");
        clickable(scrollTo(dashboard.getWindow().getDecorView(), "Sindhu")).performClick();
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        playerScreenRepeating(dashboard);
        until("Sindhu plays", () -> playing(player, "Sindhu"));
        // A launcher places the widget with the layout its provider file names, and asks it for an update.
        Context context = ApplicationProvider.getApplicationContext();
        ComponentName widget = new ComponentName(context, GarnezoWidget.class);
        ActivityInfo receiver = context.getPackageManager().getReceiverInfo(widget, PackageManager.GET_META_DATA);
        XmlResourceParser provider = receiver.loadXmlMetaData(context.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        assertNotNull(provider);
        while (provider.next() != XmlResourceParser.START_TAG) { }
        assertEquals(R.layout.garnezo_widget, provider.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));
        // As on a device, each full update replaces the widget's views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgets.bindAppWidgetId(1, widget);
        new GarnezoWidget().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
        settle();
        assertEquals("Sindhu", ((TextView) widgets.getViewFor(1).findViewById(R.id.song_title)).getText().toString());
        widgets.getViewFor(1).findViewById(R.id.next_button).performClick();
        Intent command = Shadows.shadowOf((Application) context).peekNextStartedService();
        assertNotNull(command);
        assertEquals(WidgetCommand.NEXT.ordinal(), command.getIntExtra("WIDGET_COMMAND", -1));
        deliverStarts(service);
        // Next from Sindhu: the paid songs after it are passed over, and Sindhu comes round again;
        // the widget, updated as it starts and plays, still shows it and its buttons.
        until("the next song is asked for", () -> server.served().stream().filter("link/stream"::equals).count() >= 2);
        until("Sindhu plays again", () -> playing(player, "Sindhu"));
        settle();
        assertEquals("Sindhu", ((TextView) widgets.getViewFor(1).findViewById(R.id.song_title)).getText().toString());
        // Its pause button pauses the song, and the widget then offers play.
        until("Sindhu is heard", player::isPlaying);
        widgets.getViewFor(1).findViewById(R.id.pause_button).performClick();
        deliverStarts(service);
        until("paused", () -> !player.getPlayWhenReady() && !player.isPlaying());
        until("the widget offers play", () -> ((ViewFlipper) widgets.getViewFor(1).findViewById(R.id.play_pause_flipper)).getDisplayedChild() == 0);
    }

    @Test
    public void theRadioTabShowsItsStationOnTheFirstVisitAndTheTappedStationPlays() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        FragmentActivity dashboard = (FragmentActivity) start("radio-start");
        clickable(find(dashboard.getWindow().getDecorView(), "Radio")).performClick();
        // The list lays out its rows on the next frame after the station arrives: the clock moves on.
        until("the station is listed", () -> find(dashboard.getWindow().getDecorView(), "Garnezo FM") != null);
        describe(dashboard, new ArrayList<>(), "radio-screen");
        clickable(find(dashboard.getWindow().getDecorView(), "Garnezo FM")).performClick();
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        View screen = playerScreen(dashboard);
        until("the station plays", () -> playing(player, "Garnezo FM"));
        assertEquals("Garnezo FM", ((TextView) screen.findViewById(R.id.tvSongTitle)).getText().toString());
        assertTrue(server.served().toString(), server.served().contains("media/381.mp3"));
    }

    @Test
    public void shuffleIsSetFromThePlayerAndATappedQueueRowPlays() throws Exception {
        GarnezoMusicPlayerService service = bindService();
        repeat(service);
        FragmentActivity dashboard = playFromTopHits("First Ray", "queue-start");
        deliverStarts(service);
        ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
        display = dashboard.getWindow().getDecorView();
        View screen = playerScreenRepeating(dashboard);
        screen.findViewById(R.id.btnShuffle).performClick();
        until("shuffle is on", () -> service.musicPlayerHandler.getShuffleStateFlow().getValue()
                && ((Checkable) screen.findViewById(R.id.btnShuffle)).isChecked());
        // The queue button scrolls to the player's list of songs; a tapped row plays its song.
        screen.findViewById(R.id.btnQueue).performClick();
        View queue = screen.findViewById(R.id.rvMoreSongs);
        until("the queue lists Dam Mast", () -> find(queue, "Dam Mast") != null);
        // Once the smooth scroll has ended (a touch on a moving list only stops it), a finger on the
        // middle of the row.
        let(1_000);
        tap(clickable(find(queue, "Dam Mast")));
        until("Dam Mast plays", () -> playing(player, "Dam Mast"));
        describe(dashboard, new ArrayList<>(), "queue-screen");
    }

    @Test
    public void aSubscriberLikesThePlayingSongAndUnlikesIt() throws Exception {
        // The player's service runs from before the sign-in (here, as when a guest has played a song).
        GarnezoMusicPlayerService service = bindService();
        FragmentActivity dashboard = MyMusicTest.subscriber("like");
        repeat(service);
        // On the Music tab, the subscriber plays the paid Boat Song.
        clickable(scrollTo(dashboard.getWindow().getDecorView(), "Boat Song")).performClick();
        try {
            deliverStarts(service);
            ExoPlayer player = watched = service.musicPlayerHandler.getExoPlayer();
            display = dashboard.getWindow().getDecorView();
            View screen = playerScreenRepeating(dashboard);
            // The player shows Boat Song (a tapped heart likes the song it shows) and plays it.
            until("Boat Song plays", () -> playing(player, "Boat Song")
                    && "Boat Song".contentEquals(((TextView) screen.findViewById(R.id.tvSongTitle)).getText()));
            FavoriteButton heart = screen.findViewById(R.id.btnLike);
            tap(heart.findViewById(R.id.cb_favorite));
            until("the heart shows liked", () -> heart.getState() instanceof FavoriteButton.FavoriteState.Checked
                    && heart.findViewById(R.id.cb_favorite).isShown());
            assertTrue(MyMusicTest.call("GET", "1001/content?sectionType=liked", null).contains("Boat Song"));
            tap(heart.findViewById(R.id.cb_favorite));
            until("the heart shows unliked", () -> heart.getState() instanceof FavoriteButton.FavoriteState.Unchecked
                    && heart.findViewById(R.id.cb_favorite).isShown());
            assertFalse(MyMusicTest.call("GET", "1001/content?sectionType=liked", null).contains("Boat Song"));
        } finally {
            MyMusicTest.call("POST", "user/unlike/content/306?userId=1001", null);
            MyMusicTest.call("GET", "user/1001/unsubscribeUser", null);
            MyMusicTest.call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
        }
    }
}
