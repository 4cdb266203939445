package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dornenix.presentation_auth.activity.AuthActivity;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.api.ApiServer;
import ui.dialogs.ConfirmDialog;
import ui.dialogs.MessageDialog;
import tv.garnezo.music.R;

/** The search tab's trending grid and results, social sign-in, header enrichment and the account settings, each from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchAndAccountTest extends AppStartBase {

    @Test
    public void theSearchTabShowsTheTrendingSongs() throws Exception {
        Activity dashboard = start("trending-start");
        dashboard.findViewById(R.id.searchFragment).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "trending-screen");
        // The most streamed item of the catalogue leads the grid.
        assertNotNull(find(dashboard.findViewById(R.id.gridList), "City Rain (Video)"));
        // Each row is as tall as its card: the last of the grid shows too.
        assertNotNull(find(dashboard.findViewById(R.id.gridList), "Evening Tide"));
    }

    @Test
    public void aGuestTappingAResultSongThatIsNotFreeIsAskedToLogIn() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("result-start");
        dashboard.findViewById(R.id.searchFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText input = dashboard.findViewById(R.id.searchInput);
        input.setText("Indus");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        clickable(find(dashboard.getWindow().getDecorView(), "Boat Song")).performClick();
        settle();
        DialogFragment sheet = dialog(dashboard.getSupportFragmentManager(), ConfirmDialog.class.getName());
        assertNotNull("no login sheet", sheet);
        StringBuilder words = new StringBuilder();
        texts(sheet.requireView(), words);
        assertEquals("  Please log in to continue.\n  Log in\n  Not now\n", words.toString());
        sheet.requireDialog().findViewById(R.id.btnOk).performClick();
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void googleSignInLogsTheUserIn() throws Exception {
        FragmentActivity auth = loginOptions((FragmentActivity) start("google-start"));
        auth.findViewById(R.id.secondButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent google = Shadows.shadowOf(auth).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), google.getComponent().getClassName());
        // The system's part: Google's sign-in screen hands back the account the user picked.
        String claims = Base64.encodeToString("{\"email\":\"listener@music.example\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", "e30." + claims + ".c2ln", "listener@music.example",
                "Demo Listener", "Demo", "Listener", null, Long.MAX_VALUE / 1000, "1", new HashSet<>());
        Intent picked = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        Shadows.shadowOf(auth).receiveResult(google, Activity.RESULT_OK, picked);
        settle();
        assertTrue(server.served().toString(), server.served().contains("user/v2/socialLogin"));
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
    }

    @Test
    public void headerEnrichmentPrefillsTheNumberOnTheLoginScreen() throws Exception {
        // A stand-in whose operator enriches this machine's (loopback) requests with a number.
        JsonObject data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        JsonObject enriched = new JsonObject();
        enriched.addProperty("ip", "127.0.0.1");
        enriched.addProperty("msisdn", "923009876543");
        enriched.addProperty("encryptedId", "he-7f3a9c21d4e8");
        data.getAsJsonArray("headerEnrichment").add(enriched);
        Path file = Files.createTempFile("enriched", ".json");
        Files.writeString(file, data.toString());
        ApiServer operator = new ApiServer();
        String base = operator.start(0, file);
        String api = System.getProperty("garnezo.api.url"), number = System.getProperty("garnezo.number.api.url");
        System.setProperty("garnezo.api.url", operator.apiUrl());
        System.setProperty("garnezo.number.api.url", base);
        try {
            FragmentActivity auth = loginOptions((FragmentActivity) start("header-start"));
            assertTrue(operator.served().toString(), operator.served().contains("user/decryptHeaderMsisdn"));
            auth.findViewById(R.id.thirdButton).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ViewGroup phoneRow = auth.findViewById(R.id.inputLayout);
            assertEquals("300 9876543", ((EditText) phoneRow.getChildAt(phoneRow.getChildCount() - 1)).getText().toString());
        } finally {
            System.setProperty("garnezo.api.url", api);
            System.setProperty("garnezo.number.api.url", number);
            operator.stop();
            Files.delete(file);
        }
    }

    @Test
    public void anEditedNameIsSavedAndShown() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("edit-profile-start");
        signIn(dashboard);
        dashboard.findViewById(R.id.settingsFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.btnAbout).performClick();
        settle();
        ((EditText) dashboard.findViewById(R.id.inputField)).setText("Sana Baloch");
        dashboard.findViewById(R.id.submitButton).performClick();
        settle();
        DialogFragment saved = dialog(dashboard.getSupportFragmentManager(), MessageDialog.class.getName());
        saved.requireDialog().findViewById(R.id.btnOk).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "edit-profile-screen");
        assertEquals("Sana Baloch", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void anAudioQualityChoiceIsSaved() throws Exception {
        // The test's own call subscribes the user on the stand-in; nothing is bought.
        server.subscribe("1001", 2);
        try {
            FragmentActivity guest = (FragmentActivity) start("audio-quality-start");
            signIn(guest);
            // The login's success restarts the dashboard, which reads the signed-in user's subscription.
            Shadows.shadowOf(guest).receiveResult(new Intent(guest, AuthActivity.class), Activity.RESULT_OK, null);
            Intent restart = Shadows.shadowOf(guest).getNextStartedActivity();
            FragmentActivity dashboard = open(Robolectric.buildActivity(DashboardActivity.class, restart)).setup().visible().get();
            settle();
            dashboard.findViewById(R.id.settingsFragment).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            dashboard.findViewById(R.id.btnAudioQuality).performClick();
            settle();
            clickable(find(dashboard.getWindow().getDecorView(), "High (320 kbps)")).performClick();
            dashboard.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertEquals("High (320 kbps)", ((TextView) dashboard.findViewById(R.id.btnAudioQuality)).getText().toString());
        } finally {
            stand("user/1001/unsubscribeUser");
        }
    }

    /** From the dashboard, a guest taps the subscription tab and goes on to the login options. */
    private static FragmentActivity loginOptions(FragmentActivity dashboard) {
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog(dashboard.getSupportFragmentManager(), ConfirmDialog.class.getName()).requireDialog().findViewById(R.id.btnOk).performClick();
        Intent login = Shadows.shadowOf(dashboard).getNextStartedActivity();
        FragmentActivity auth = open(Robolectric.buildActivity(AuthActivity.class, login)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    private static DialogFragment dialog(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && tag.equals(fragment.getTag())) return (DialogFragment) fragment;
            DialogFragment found = dialog(fragment.getChildFragmentManager(), tag);
            if (found != null) return found;
        }
        return null;
    }

    private static void stand(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void theSearchFilterSheetShowsEveryCategoryAndApply() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("filters-start");
        dashboard.findViewById(R.id.searchFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.backButton).performClick();
        settle();
        DialogFragment sheet = dialog(dashboard.getSupportFragmentManager(), SearchFiltersBottomSheet.class.getName());
        StringBuilder words = new StringBuilder();
        texts(sheet.requireView(), words);
        assertEquals("  Apply\n  Cancel\n  Pop\n  Sufi\n  Music\n  Videos\n", words.toString());
    }
}
