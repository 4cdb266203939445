/*
 * Robolectric tests for the My Music tab that use the same local server two ways. The app calls
 * it, and the tests call it directly through `call` to set up user 1001 (subscribing, liking
 * artist 101, creating playlists and adding songs) and to undo that after each test. `mark`
 * records how many requests the server had answered when the test instance was built, and
 * `since()` returns only the later ones, so assertions see this test's traffic alone. Helpers find
 * a row by its text and climb parents until a button id appears, then open that row's sheet;
 * `fragment` searches nested fragment managers. Downloads are completed by hand, copying each
 * `DownloadManager` request's URL to its destination file, and `MediaStoreProvider` answers media
 * store queries with a single song.
 */
package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.exoplayer2.MediaItem;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.dornenix.presentaion_mymusic.activity.OfflineActivity;
import com.dornenix.presentaion_mymusic.dialog.PlaylistOptionsBottomSheetDialog;
import com.dornenix.presentaion_mymusic.fragments.DownloadedFragment;
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment;
import com.dornenix.presentation_contentoptions.dialogs.PlaylistDialog;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.raltevia.local_database.db.AppDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import app.core.BaseApplication;
import app.downloads.db.DownloadedContentDao;
import app.downloads.db.DownloadedContentEntity;
import app.playlistdialog.PlaylistNameDialog;
import app.playlistdialog2.RenamePlaylistDialog;
import javax.inject.Provider;
import tv.garnezo.music.R;
import ui.dialogs.MessageDialog;

/** The My Music tab's jobs: playlists, the song options sheet, downloads and offline play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MyMusicTest extends AppStartBase {

    /**
     * JUnit builds a new instance for each test method, so this initializer records the log size
     * as each test begins.
     */
    private final int mark = server.served().size();

    @After
    public void restoreTheUser() throws IOException {
        // Server state outlives a test, so this undoes what the tests set up. It unsubscribes user
        // 1001, sends a like request that dislikes artist 101 (the artist `subscriber` likes), and
        // deletes each playlist whose title the tests create.
        call("GET", "user/1001/unsubscribeUser", null);
        call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
        List<String> titles = new ArrayList<>(Arrays.asList("Evening", "Workout", "Workout Mix"));
        // Together with the three fixed titles, this covers "Mix 1" to "Mix 14" from the
        // fifteen-playlist test: seventeen titles in all.
        for (int i = 1; i <= 14; i++) titles.add("Mix " + i);
        for (String title : titles) {
            JsonObject playlist = userPlaylist(title);
            // A title with no playlist is skipped, so tests that never created it cost no request.
            if (playlist != null) call("POST", "playlist/1001/delete?id=" + playlist.get("id").getAsString(), null);
        }
    }

    /** The user's playlist with the title, as the stand-in holds it, or null. */
    static JsonObject userPlaylist(String title) throws IOException {
        // This asks for up to 100 playlists and reads the `respData` array from the reply.
        JsonElement list = JsonParser.parseString(call("GET", "playlist/1001/list?fetchSize=100", null)).getAsJsonObject().get("respData");
        for (JsonElement playlist : list.getAsJsonArray()) {
            // The name must match the title exactly, and the first match is returned.
            if (title.equals(playlist.getAsJsonObject().get("name").getAsString())) return playlist.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aSubscriberCreatesAPlaylistAndAddsASongToIt() throws Exception {
        FragmentActivity dashboard = subscriber("create-playlist");
        View screen = myMusic(dashboard);
        clickable(find(screen, "Create playlist")).performClick();
        settle();
        DialogFragment name = fragment(dashboard.getSupportFragmentManager(), PlaylistNameDialog.class);
        ((EditText) name.requireView().findViewById(R.id.input)).setText("Evening");
        name.requireView().findViewById(R.id.inputSecondButton).performClick();
        settle();
        // `since()` keeps create requests made by earlier tests from counting here.
        assertTrue(since().toString(), since().contains("playlist/1001/create"));

        clickable(find(screen, "Liked songs")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "liked-songs-screen");
        more(dashboard, "City Rain");
        DialogFragment sheet = fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class);
        sheet.requireView().findViewById(R.id.btnAddToPlaylist).performClick();
        settle();
        DialogFragment playlists = fragment(dashboard.getSupportFragmentManager(), PlaylistDialog.class);
        clickable(find(playlists.requireView(), "Evening")).performClick();
        settle();
        // 303 is the id in the request that adds City Rain to the new playlist, and a substring
        // match allows for the playlist id that follows.
        assertTrue(since().toString(), since().toString().contains("playlist/1001/add/303/to/"));
        // Reading the playlist back from the server shows the add was stored, not just shown.
        assertEquals(1, userPlaylist("Evening").get("contentCount").getAsInt());
    }

    @Test
    public void thePlaylistsPagesRowsOpenLikedSongsRecentlyPlayedAndMyPlaylists() throws Exception {
        FragmentActivity dashboard = subscriber("mymusic-rows");
        // Fifteen playlists in all: more than the window holds.
        for (int i = 1; i <= 14; i++) call("POST", "playlist/1001/create?title=Mix%20" + i, null);
        View screen = myMusic(dashboard);
        describe(dashboard, new ArrayList<>(), "mymusic-screen");
        assertNotNull(find(screen, "2 Songs"));
        String[][] rows = {{"Liked songs", "City Rain"}, {"Recently played", "Dam Mast"}, {"My playlists", "Road Trip"}};
        for (String[] row : rows) {
            clickable(find(screen, row[0])).performClick();
            settle();
            // The screen name comes from the row label: "Liked songs" becomes
            // "mymusic-liked-songs-screen".
            describe(dashboard, new ArrayList<>(), "mymusic-" + row[0].replace(' ', '-').toLowerCase() + "-screen");
            // The page's title above its list, and the list's row.
            assertNotNull(row[0], find(screen, row[0]));
            assertNotNull(row[0], find(screen, row[1]));
            // Back returns to the playlists page, so the next row can be found there.
            dashboard.getOnBackPressedDispatcher().onBackPressed();
            settle();
        }
    }

    @Test
    public void anEmptyPlaylistNameIsRefused() throws Exception {
        FragmentActivity dashboard = subscriber("empty-name");
        clickable(find(myMusic(dashboard), "Create playlist")).performClick();
        settle();
        DialogFragment name = fragment(dashboard.getSupportFragmentManager(), PlaylistNameDialog.class);
        ((EditText) name.requireView().findViewById(R.id.input)).setText("  ");
        // The name is two spaces, which is blank once trimmed.
        name.requireView().findViewById(R.id.inputSecondButton).performClick();
        settle();
        // A refused name keeps the dialog added, sets an error on the input layout and sends no
        // create request.
        assertTrue(name.isAdded());
        assertNotNull(((TextInputLayout) name.requireView().findViewById(R.id.inputLayout)).getError());
        assertFalse(since().toString(), since().contains("playlist/1001/create"));
    }

    @Test
    public void aUserRenamesAPlaylistRemovesASongAndDeletesIt() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("my-playlists-start");
        signIn(dashboard);
        // The create reply's `respData.id` is the playlist id used in the add and remove paths.
        String id = JsonParser.parseString(call("POST", "playlist/1001/create?title=Workout", null))
                .getAsJsonObject().getAsJsonObject("respData").get("id").getAsString();
        call("POST", "playlist/1001/add/303/to/" + id, null);
        call("POST", "playlist/1001/add/307/to/" + id, null);
        View screen = myMusic(dashboard);
        clickable(find(screen, "My playlists")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "my-playlists-screen");
        clickable(find(screen, "Workout")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "user-playlist-screen");
        more(dashboard, "City Rain");
        fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class)
                .requireView().findViewById(R.id.btnAddToPlaylist).performClick();
        settle();
        // On a user playlist's page, the sheet's `btnAddToPlaylist` sends a request to remove song
        // 303 from that playlist, and the row then disappears.
        assertTrue(since().toString(), since().contains("playlist/1001/delete/303/from/" + id));
        assertNull(find(screen, "City Rain"));

        dashboard.getOnBackPressedDispatcher().onBackPressed();
        settle();
        // In the playlist options sheet, `thirdButton` opens the rename dialog; below,
        // `firstButton` asks to delete.
        playlistOptions(dashboard, "Workout").findViewById(R.id.thirdButton).performClick();
        settle();
        DialogFragment rename = fragment(dashboard.getSupportFragmentManager(), RenamePlaylistDialog.class);
        ((EditText) rename.requireView().findViewById(R.id.input)).setText("Workout Mix");
        rename.requireView().findViewById(R.id.inputSecondButton).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "renamed-playlist-screen");
        assertNotNull(find(screen, "Workout Mix"));

        playlistOptions(dashboard, "Workout Mix").findViewById(R.id.firstButton).performClick();
        settle();
        View confirm = fragment(dashboard.getSupportFragmentManager(), MessageDialog.class).requireView();
        // The confirmation text names the playlist's new title, so the rename was applied before
        // the delete.
        assertEquals("Delete Workout Mix?", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        confirm.findViewById(R.id.btnOk).performClick();
        settle();
        assertTrue(since().toString(), since().contains("playlist/1001/delete"));
        assertNull(find(screen, "Workout Mix"));
    }

    @Test
    public void aDownloadedSongPlaysFromTheOfflineScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        GarnezoMusicPlayerService service = bindService();
        FragmentActivity dashboard = subscriber("download");
        clickable(find(myMusic(dashboard), "Liked songs")).performClick();
        settle();
        // City Rain is paid; Dam Mast too is downloaded.
        for (String title : new String[]{"City Rain", "Dam Mast"}) {
            more(dashboard, title);
            fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class)
                    .requireView().findViewById(R.id.btnDownload).performClick();
            settle();
        }
        // An exact `link/download` entry shows the app asked the server for a download link.
        assertTrue(since().toString(), since().contains("link/download"));
        // The system's part: the download manager fetches each link to the file the app named.
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // There is one download request for each of the two songs.
        assertEquals(2, downloads.getRequestCount());
        File song = null;
        // Request ids are scanned upward from 0, skipping ids with no request, until two files
        // have been copied. The first one copied is kept as `song`: ids 1 and 2 give 1 for City
        // Rain, which was tapped first.
        for (long id = 0, fetched = 0; fetched < 2; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null) continue;
            ShadowDownloadManager.ShadowRequest shadow = Shadows.shadowOf(request);
            File file = new File(shadow.getDestination().getPath());
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                // `Files.copy` fails if the destination already exists.
                Files.copy(in, file.toPath());
            }
            if (fetched++ == 0) song = file;
        }

        // No network: the stand-in can't be reached until the song plays.
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The port is kept so the server can come back on the same address the app was set up
        // with.
        int port = new URL(server.apiUrl()).getPort();
        server.stop();
        try {
            Activity offline = start("offline-download");
            assertEquals(OfflineActivity.class, offline.getClass());
            // Two downloads, two rows, each with its delete button's word.
            assertNotNull(find(offline.getWindow().getDecorView(), "Dam Mast"));
            assertNotNull(find(offline.getWindow().getDecorView(), "Delete"));
            // Repeat on, as the player's repeat button sets it: here a song's audio is taken in at
            // once, so City Rain can end within the wait and hand over to the next row.
            service.getMusicPlayerHandler().toggleRepeat();
            clickable(find(offline.getWindow().getDecorView(), "City Rain")).performClick();
            settle();
            describe(offline, new ArrayList<>(), "offline-play-screen");
        } finally {
            // This restarts in `finally`, so the server is up again even if a step fails, and the
            // calls in `@After` can reach it.
            server.start(port, DATA);
        }
        MediaItem playing = service.getMusicPlayerHandler().getExoPlayer().getCurrentMediaItem();
        assertNotNull(playing);
        // The item playing must be the first file copied above, so the song plays from local
        // storage.
        assertEquals(song.getPath(), Uri.parse(playing.localConfiguration.uri.toString()).getPath());
    }

    @Test
    public void aSongFromLocalStoragePlays() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        GarnezoMusicPlayerService service = bindService();
        // The system's part: the device's media store holds one song, and the user allows reading
        // audio, which the system grants only to an app that declares the permission.
        File song = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Morning Walk.mp3");
        // The song's audio is fetched from the server's media path, by replacing `ws/v1/` in the
        // API address.
        try (InputStream in = new URL(server.apiUrl().replace("ws/v1/", "media/301.mp3")).openStream()) {
            Files.copy(in, song.toPath());
        }
        // `song` is set before the provider is registered, and every query reads it.
        MediaStoreProvider.song = song.getPath();
        // Registering under `MediaStore.AUTHORITY` sends the app's media store queries to
        // `MediaStoreProvider`.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        String[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The permission is granted only when the manifest declares it, so the app's own check for
        // it is what gets tested.
        if (Arrays.asList(declared).contains(Manifest.permission.READ_MEDIA_AUDIO)) {
            Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        }
        FragmentActivity dashboard = (FragmentActivity) start("local-storage-start");
        View screen = myMusic(dashboard);
        clickable(find(screen, "Downloaded")).performClick();
        settle();
        // Nothing downloaded: the Downloads page says so.
        assertNotNull(find(screen, "No downloaded songs yet"));
        clickable(find(screen, "Local Storage")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "local-storage-screen");
        clickable(find(screen, "Morning Walk")).performClick();
        settle();
        MediaItem playing = service.getMusicPlayerHandler().getExoPlayer().getCurrentMediaItem();
        assertNotNull(playing);
        assertEquals(song.getPath(), Uri.parse(playing.localConfiguration.uri.toString()).getPath());
    }

    @Test
    public void eightDownloadsScrollOnTheDownloadedPage() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("eight-downloads-start");
        // Eight songs the app has downloaded: its table of downloads holds them (off the main thread, as Room asks).
        Object component = ((BaseApplication) dashboard.getApplication()).generatedComponent();
        Field database = component.getClass().getDeclaredField("appDatabase");
        database.setAccessible(true);
        DownloadedContentDao downloads = ((AppDatabase) ((Provider<?>) database.get(component)).get()).getDownloadedContentDao();
        String[] titles = {"First Ray", "Open Window", "City Rain", "Dam Mast", "Noor e Haq", "Boat Song", "Sindhu", "Evening Tide"};
        // Room refuses queries on the main thread, so the eight rows, ids 301 to 308, are inserted
        // on a new thread; `join` waits for them before the tab opens.
        Thread insert = new Thread(() -> {
            for (int i = 0; i < 8; i++) downloads.insert(new DownloadedContentEntity(301 + i, titles[i], "FULLTRACK",
                    null, null, null, null, "Garnezo", null, null, 0L, 1, null, null));
        });
        insert.start();
        insert.join();
        View screen = myMusic(dashboard);
        clickable(find(screen, "Downloaded")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "eight-downloads-screen");
        View row = scrollTo(screen, "Evening Tide");
        assertNotNull(row);
        while (row.findViewById(R.id.card_action_button) == null) row = (View) row.getParent();
        View delete = row.findViewById(R.id.card_action_button);
        // The user scrolls on until the row's Delete is wholly in view.
        delete.requestRectangleOnScreen(new Rect(0, 0, delete.getWidth(), delete.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2], navigation = new int[2];
        // Both positions are window coordinates. The button's bottom edge, `at[1]` plus its
        // height, must not pass the navigation's top edge.
        delete.getLocationInWindow(at);
        dashboard.findViewById(R.id.bottomNavigation).getLocationInWindow(navigation);
        // The eighth row's Delete lies in the window, above the bottom navigation; no spinner stays up.
        assertTrue(seen(delete) && at[1] + delete.getHeight() <= navigation[1]);
        assertFalse(fragment(dashboard.getSupportFragmentManager(), DownloadedFragment.class).requireView().findViewById(R.id.loadingBar).isShown());
    }

    /** The device's media store, holding one song. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Robolectric creates the provider itself, so the file path reaches it through this static
         * field.
         */
        static String song;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The one row is keyed by column name, and each column in the projection gets its
            // value from it; columns not in the map get null.
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.Audio.Media._ID, 1L);
            row.put(MediaStore.Audio.Media.TITLE, "Morning Walk");
            row.put(MediaStore.Audio.Media.ARTIST, "Home Recordings");
            row.put(MediaStore.Audio.Media.ALBUM_ID, 1L);
            row.put(MediaStore.Audio.Media.DATA, song);
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only `query` is used, so the other overrides return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The requests the stand-in answered since this test began. */
    List<String> since() {
        List<String> served = server.served();
        // `subList` is a view from `mark` to the current end of the log.
        return served.subList(mark, served.size());
    }

    /** Opens the options sheet of the user playlist that shows the title. */
    static View playlistOptions(FragmentActivity activity, String title) throws Exception {
        View row = find(activity.getWindow().getDecorView(), title);
        assertNotNull(title, row);
        while (row.findViewById(R.id.card_image_button) == null) row = (View) row.getParent();
        row.findViewById(R.id.card_image_button).performClick();
        settle();
        // The options sheet is returned, so the caller can press one of its buttons.
        return fragment(activity.getSupportFragmentManager(), PlaylistOptionsBottomSheetDialog.class).requireView();
    }

    /**
     * Signed in on one start; subscribed (and with an artist picked before) by the test's own calls
     * to the stand-in; then the app's next start, which reads the subscription.
     */
    static FragmentActivity subscriber(String name) throws Exception {
        // The first launch signs the user in. The subscription and the liked artist are then set
        // on the server, and the second launch reads them.
        signIn((FragmentActivity) start(name + "-start"));
        server.subscribe("1001", 2);
        call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[101],\"disLikeArtistIds\":[]}");
        return (FragmentActivity) start(name + "-subscribed");
    }

    static String call(String method, String path, String json) throws IOException {
        // The path is appended to `apiUrl()` directly, so paths are given without a leading slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            // A body is written only when `json` is non-null, and output must be enabled before
            // the stream is opened.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // `getInputStream` throws `IOException` on an error status, so a failed setup call fails
        // the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The My Music tab's playlists page. */
    static View myMusic(FragmentActivity dashboard) throws Exception {
        dashboard.findViewById(R.id.myMusicFragment).performClick();
        settle();
        // The decor view is returned, so later searches cover the whole window and not only the
        // tab's fragment.
        return dashboard.getWindow().getDecorView();
    }

    /** Taps the options button of the song row that shows the title. */
    static void more(Activity activity, String title) throws Exception {
        View row = find(activity.getWindow().getDecorView(), title);
        assertNotNull(title, row);
        while (row.findViewById(R.id.ibMore) == null) row = (View) row.getParent();
        row.findViewById(R.id.ibMore).performClick();
        settle();
    }

    /**
     * This is a depth-first search: each fragment is checked before its children. It returns the
     * first match, or null when nothing matches.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aPlaylistsSongSheetDownloadsTheSong() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        FragmentActivity dashboard = subscriber("playlist-download");
        clickable(find(dashboard.getWindow().getDecorView(), "Top Hits")).performClick();
        settle();
        // The search is limited to `primaryFragmentContainer`, so the First Ray row is taken from
        // the opened playlist page.
        View row = find(dashboard.findViewById(R.id.primaryFragmentContainer), "First Ray");
        while (row.findViewById(R.id.ibMore) == null) row = (View) row.getParent();
        row.findViewById(R.id.ibMore).performClick();
        settle();
        fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class)
                .requireView().findViewById(R.id.btnDownload).performClick();
        settle();
        // The shadow counts every request since this test began, so 1 here, then 2 below, means
        // one new download each time.
        assertEquals(since().toString(), 1, downloads.getRequestCount());
        // The user's own playlist too.
        String id = JsonParser.parseString(call("POST", "playlist/1001/create?title=Workout", null))
                .getAsJsonObject().getAsJsonObject("respData").get("id").getAsString();
        // The user playlist gets City Rain, id 303, so its sheet can be opened from the user's own
        // playlist.
        call("POST", "playlist/1001/add/303/to/" + id, null);
        View screen = myMusic(dashboard);
        clickable(find(screen, "My playlists")).performClick();
        settle();
        clickable(find(screen, "Workout")).performClick();
        settle();
        more(dashboard, "City Rain");
        fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class)
                .requireView().findViewById(R.id.btnDownload).performClick();
        settle();
        assertEquals(since().toString(), 2, downloads.getRequestCount());
    }
}
