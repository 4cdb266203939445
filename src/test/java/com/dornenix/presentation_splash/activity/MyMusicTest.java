package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment;
import com.dornenix.presentation_contentoptions.dialogs.PlaylistDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.playlistdialog.PlaylistNameDialog;
import tv.garnezo.music.R;

/** The My Music tab's jobs (issue 12): playlists, the song options sheet, downloads and offline play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class MyMusicTest extends AppStartBase {

    @After
    public void restoreTheUser() throws IOException {
        call("GET", "user/1001/unsubscribeUser", null);
        call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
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
        assertTrue(server.served().toString(), server.served().contains("playlist/1001/create"));

        clickable(find(screen, "Liked songs")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "liked-songs-screen");
        more(dashboard, "City Rain");
        DialogFragment sheet = fragment(dashboard.getSupportFragmentManager(), ContentOptionsBottomSheetFragment.class);
        describe(dashboard, new ArrayList<>(), "options-screen");
        sheet.requireView().findViewById(R.id.btnAddToPlaylist).performClick();
        settle();
        DialogFragment playlists = fragment(dashboard.getSupportFragmentManager(), PlaylistDialog.class);
        clickable(find(playlists.requireView(), "Evening")).performClick();
        settle();
        assertTrue(server.served().toString(), server.served().toString().contains("playlist/1001/add/303/to/"));
    }

    /**
     * Signed in on one start; subscribed (and with an artist picked before) by the test's own calls
     * to the stand-in; then the app's next start, which reads the subscription.
     */
    static FragmentActivity subscriber(String name) throws Exception {
        signIn((FragmentActivity) start(name + "-start"));
        call("GET", "user/subscribeUser?userId=1001&paymentMethodId=72&packageId=2", null);
        call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[101],\"disLikeArtistIds\":[]}");
        return (FragmentActivity) start(name + "-subscribed");
    }

    static void call(String method, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            in.readAllBytes();
        }
    }

    /** The My Music tab's playlists page. */
    static View myMusic(FragmentActivity dashboard) throws Exception {
        dashboard.findViewById(R.id.myMusicFragment).performClick();
        settle();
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

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
