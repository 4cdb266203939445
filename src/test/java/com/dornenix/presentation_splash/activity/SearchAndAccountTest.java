/*
 * Drives the app under Robolectric from a fresh start through the search tab, the sign-in options
 * and the settings page, and checks what each screen shows and which paths the local API server in
 * the inherited server field answered. Each test starts the dashboard under its own label, then
 * acts through taps and main-looper idling. The tests play the system's side themselves: a granted
 * permission, recognised speech, and the results that Google's and Facebook's sign-in screens hand
 * back. Shared helpers find dialogs by tag through nested fragment managers, open the login
 * options from a guest dashboard and call the server directly. Tests that change process-wide
 * state (the Facebook token, system properties or a subscription) restore it in a finally block.
 */
package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenix.presentation_auth.activity.AuthActivity;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet;
import com.dornenix.presentation_search.bottomsheets.VoiceRecognitionBottomSheet;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.aabhasjindal.otptextview.OtpTextView;
import standin.api.ApiServer;
import ui.dialogs.ConfirmDialog;
import ui.dialogs.MessageDialog;
import tv.garnezo.music.R;

/** The search tab's trending grid and results, social sign-in, header enrichment and the account settings, each from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class SearchAndAccountTest extends AppStartBase {

    @Test
    public void theSearchTabShowsTheTrendingSongs() throws Exception {
        Activity dashboard = start("trending-start");
        // The search tab opens from its bottom-navigation item, and settle() runs before any row
        // is looked up.
        dashboard.findViewById(R.id.searchFragment).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "trending-screen");
        // The most streamed item of the catalogue leads the grid.
        assertNotNull(find(dashboard.findViewById(R.id.gridList), "City Rain (Video)"));
        // Each row is as tall as its card: the last of the grid shows too, the page scrolled down to it.
        assertNotNull(scrollTo(dashboard.findViewById(R.id.gridList), "Evening Tide"));
        // The pro badge marks the paid song (isFree 0), not the free one.
        assertEquals(View.VISIBLE, badge(dashboard, "Evening Tide"));
        // The paid song is checked first and the free one after, so the badge test covers both
        // visibility states.
        assertNotNull(scrollTo(dashboard.findViewById(R.id.gridList), "Dam Mast"));
        assertEquals(View.GONE, badge(dashboard, "Dam Mast"));
    }

    /**
     * Finds the row with the given title and climbs its parents until one holds the badge view, so
     * the badge read belongs to that title's card and not to a neighbour's. The title must be
     * found and some ancestor must hold the badge.
     */
    private static int badge(Activity dashboard, String title) {
        View row = find(dashboard.findViewById(R.id.gridList), title);
        while (row.findViewById(R.id.coverCardImage) == null) row = (View) row.getParent();
        // Returns the badge's visibility, VISIBLE or GONE, for the caller to compare.
        return row.findViewById(R.id.coverCardImage).getVisibility();
    }

    @Test
    public void aGuestTappingAResultSongThatIsNotFreeIsAskedToLogIn() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("result-start");
        search(dashboard, "Indus");
        settle();
        describe(dashboard, new ArrayList<>(), "result-screen");
        // The result tabs and the rows of the shown tab, the band's songs, lie inside the window.
        assertNotNull(find(dashboard.findViewById(R.id.tabs), "FULLTRACK"));
        // Boat Song is found without scrolling; Sindhu, further down the list, needs scrollTo.
        assertNotNull(find(dashboard.findViewById(R.id.pager), "Boat Song"));
        assertNotNull(scrollTo(dashboard.findViewById(R.id.pager), "Sindhu"));
        // The list is scrolled back to Boat Song before the tap, because the previous scroll may
        // have moved it out of view.
        clickable(scrollTo(dashboard.findViewById(R.id.pager), "Boat Song")).performClick();
        settle();
        // The login prompt is looked up with its class name as the tag, through every nested
        // fragment manager.
        DialogFragment sheet = dialog(dashboard.getSupportFragmentManager(), ConfirmDialog.class.getName());
        assertNotNull("no login sheet", sheet);
        StringBuilder words = new StringBuilder();
        texts(sheet.requireView(), words);
        // Each text of the sheet comes on its own line with a two-space indent, so this checks the
        // prompt, Log in and Not now in that order, and that nothing else shows.
        assertEquals("  Please log in to continue.\n  Log in\n  Not now\n", words.toString());
        sheet.requireDialog().findViewById(R.id.btnOk).performClick();
        // Robolectric only records the started intent, so the test checks which activity it names
        // and does not build that activity.
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhraseSpokenToTheMicBesideTheSearchBoxIsSearched() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("voice-start");
        dashboard.findViewById(R.id.searchFragment).performClick();
        // Runs the main looper's queued work, so the search tab is in place before the mic is
        // tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The user has let the app listen (the system's permission prompt).
        Shadows.shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // closeButton is the mic beside the search box. The permission is granted before this tap,
        // so it is already in force when the sheet opens.
        dashboard.findViewById(R.id.closeButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(dashboard.getSupportFragmentManager(), VoiceRecognitionBottomSheet.class.getName()));
        // The system's part: the speech service recognises the phrase.
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Indus")));
        // The results go to the latest recogniser the app created, so the sheet must already have
        // started listening when this line runs.
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // Advances the main looper's clock by two seconds, which runs any work the app posted with
        // a delay after the result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        describe(dashboard, new ArrayList<>(), "voice-screen");
        assertEquals("Indus", ((EditText) dashboard.findViewById(R.id.searchInput)).getText().toString());
        assertNotNull(find(dashboard.getWindow().getDecorView(), "Boat Song"));
    }

    @Test
    public void googleSignInLogsTheUserIn() throws Exception {
        FragmentActivity auth = loginOptions((FragmentActivity) start("google-start"));
        // secondButton is the Google option: the next started intent must name Google's sign-in
        // hub.
        auth.findViewById(R.id.secondButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Google's screen never runs. Its intent is only checked here and then answered by
        // pickGoogleAccount.
        Intent google = Shadows.shadowOf(auth).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), google.getComponent().getClassName());
        pickGoogleAccount(auth, google, "listener@music.example");
        // The list of served paths is used as the failure message, so a miss shows what the server
        // did receive.
        assertTrue(server.served().toString(), server.served().contains("user/v2/socialLogin"));
        assertTrue(auth.isFinishing());
        // The auth screen finishes with RESULT_OK once the social-login call has gone through.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
    }

    /** The system's part: Google's sign-in screen hands back the account the user picked. */
    private static void pickGoogleAccount(FragmentActivity auth, Intent google, String email) throws Exception {
        // The email is put into a small JSON claims object, then Base64-encoded URL-safe with no
        // padding and no line breaks. This keeps it valid as the middle, claims-carrying part of a
        // three-part dot-separated token.
        String claims = Base64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", "e30." + claims + ".c2ln", email,
                "Demo Listener", "Demo", "Listener", null, Long.MAX_VALUE / 1000, "1", new HashSet<>());
        // The account and a success status go into the extras that the sign-in result is read
        // from. receiveResult delivers them to auth as the answer to Google's intent, and settle()
        // lets the login request that follows complete.
        Intent picked = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        Shadows.shadowOf(auth).receiveResult(google, Activity.RESULT_OK, picked);
        settle();
    }

    @Test
    public void aGoogleUserLinksAMobileNumberFromSettings() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("link-mobile-start");
        FragmentActivity auth = loginOptions(dashboard);
        auth.findViewById(R.id.secondButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A different email from the Google test, so this account starts with no number on it.
        pickGoogleAccount(auth, Shadows.shadowOf(auth).getNextStartedActivity(), "new.listener@music.example");
        tap(find(dashboard.findViewById(R.id.bottomNavigation), "Settings"));
        settle();
        // No request runs yet: the page's spinner is hidden.
        assertFalse(dashboard.findViewById(R.id.progressBar).isShown());
        // A fresh Google account has no number yet, so the page shows the placeholder text.
        assertEquals("No mobile number", ((TextView) dashboard.findViewById(R.id.tvMobileNumber)).getText().toString());
        tap(scrollTo(dashboard.findViewById(R.id.primaryFragmentContainer), "Link mobile number"));
        settle();
        ViewGroup phoneRow = dashboard.findViewById(R.id.inputLayout);
        ((EditText) phoneRow.getChildAt(phoneRow.getChildCount() - 1)).setText("3005550123");
        tap(find(dashboard.getWindow().getDecorView(), "Continue"));
        settle();
        ((OtpTextView) dashboard.findViewById(R.id.otpView)).setOTP(server.pinFor("923005550123"));
        tap(find(dashboard.getWindow().getDecorView(), "Verify"));
        settle();
        Dialog linked = dialog(dashboard.getSupportFragmentManager(), MessageDialog.class.getName()).requireDialog();
        assertEquals("Account linked", ((TextView) linked.findViewById(R.id.tvMessage)).getText().toString());
        // OK on the success message makes the dashboard start itself again.
        tap(linked.findViewById(R.id.btnOk));
        settle();
        // The dashboard starts again from its own intent; its settings page shows the same user's new number.
        FragmentActivity again = open(Robolectric.buildActivity(DashboardActivity.class, Shadows.shadowOf(dashboard).getNextStartedActivity())).setup().get();
        settle();
        tap(find(again.findViewById(R.id.bottomNavigation), "Settings"));
        settle();
        describe(again, new ArrayList<>(), "link-mobile-screen");
        // The saved number shows as a plus sign, 92 and the typed digits, which gives
        // +923005550123.
        assertEquals("+923005550123", ((TextView) again.findViewById(R.id.tvMobileNumber)).getText().toString());
        assertEquals("new.listener@music.example", ((TextView) again.findViewById(R.id.tvEmail)).getText().toString());
        TextView link = again.findViewById(R.id.btnLinkMobileNumber);
        assertEquals("Mobile number linked", link.getText().toString());
        // Once a number is on the account, the link button is relabelled and turned off.
        assertFalse(link.isEnabled());
    }

    @Test
    public void aUserSignedInByNumberLinksAFacebookAccountFromSettings() throws Exception {
        // The system's part: the process starts the manifest's providers, Facebook's among them, which starts its SDK.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "tv.garnezo.music.FacebookInitProvider");
        FragmentActivity dashboard = (FragmentActivity) start("link-facebook-start");
        // The user first signs in by number. The PIN is again read from the server under the
        // 92-prefixed number.
        verify(pinScreen(dashboard, "3005550456"), server.pinFor("923005550456"));
        tap(find(dashboard.findViewById(R.id.bottomNavigation), "Settings"));
        settle();
        tap(scrollTo(dashboard.findViewById(R.id.primaryFragmentContainer), "Facebook"));
        // Idling records the Facebook login screen that the row's tap started, so
        // facebookHandsBack can find it as the host's next intent.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The finally clears the SDK's token even when an assertion in between fails.
        try {
            facebookHandsBack(dashboard, "EAAGriver2002", "2002");
            Dialog linked = dialog(dashboard.getSupportFragmentManager(), MessageDialog.class.getName()).requireDialog();
            assertEquals("Account linked", ((TextView) linked.findViewById(R.id.tvMessage)).getText().toString());
            tap(linked.findViewById(R.id.btnOk));
            settle();
            describe(dashboard, new ArrayList<>(), "link-facebook-screen");
            assertEquals("ali.raza@music.example", ((TextView) dashboard.findViewById(R.id.tvEmail)).getText().toString());
            assertNotNull(((ImageView) dashboard.findViewById(R.id.ivFacebook)).getDrawable());
            assertFalse(dashboard.findViewById(R.id.btnFacebookConnect).isShown());
            // With an account linked, both connect buttons are hidden.
            assertFalse(dashboard.findViewById(R.id.btnGmailConnect).isShown());
        } finally {
            // The SDK keeps the signed-in token for the whole process: the next test starts signed out.
            AccessToken.setCurrentAccessToken(null);
        }
    }

    @Test
    public void facebookSignInLogsTheUserIn() throws Exception {
        // The system's part: the process starts the manifest's providers, Facebook's among them, which starts its SDK.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "tv.garnezo.music.FacebookInitProvider");
        FragmentActivity dashboard = (FragmentActivity) start("facebook-start");
        FragmentActivity auth = loginOptions(dashboard);
        // firstButton is the Facebook option: facebookHandsBack checks that the next started
        // intent is Facebook's activity.
        auth.findViewById(R.id.firstButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            facebookHandsBack(auth, "EAAGfan1002", "1002");
            assertTrue(server.served().toString(), server.served().contains("user/v2/socialLogin"));
            assertTrue(auth.isFinishing());
            dashboard.findViewById(R.id.settingsFragment).performClick();
            // The page reads the signed-in user off the main thread.
            settle();
            describe(dashboard, new ArrayList<>(), "facebook-screen");
            assertEquals("Sana Khan", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
            assertEquals("fan@music.example", ((TextView) dashboard.findViewById(R.id.tvUserMobileOrEmail)).getText().toString());
        } finally {
            // The SDK keeps the signed-in token for the whole process: the next test starts signed out.
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /** The system's part: Facebook's login screen, which the host opened, hands back the token of the account the user signed in with. */
    private static void facebookHandsBack(FragmentActivity host, String tokenId, String userId) throws Exception {
        // The host's next started intent must be Facebook's activity. Otherwise the tap opened
        // something else and the test stops here.
        Intent facebook = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The request that the SDK packed into the intent is read back, so the token carries that
        // request's application id and permissions.
        LoginClient.Request request = facebook.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken(tokenId, request.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // createTokenResult wraps the token as a successful answer to that same request, under the
        // key the login fragment reads. receiveResult then delivers it to host as RESULT_OK for
        // Facebook's intent.
        Intent signedIn = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        Shadows.shadowOf(host).receiveResult(facebook, Activity.RESULT_OK, signedIn);
        settle();
    }

    @Test
    public void headerEnrichmentPrefillsTheNumberAndSignsANewNumberIn() throws Exception {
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
        // Both address properties are saved before they are overwritten, so the finally can point
        // later tests back at the shared server.
        String api = System.getProperty("garnezo.api.url"), number = System.getProperty("garnezo.number.api.url");
        System.setProperty("garnezo.api.url", operator.apiUrl());
        System.setProperty("garnezo.number.api.url", base);
        try {
            FragmentActivity auth = loginOptions((FragmentActivity) start("header-start"));
            // Just opening the login options makes the app ask the server to decrypt the enriched
            // number.
            assertTrue(operator.served().toString(), operator.served().contains("user/decryptHeaderMsisdn"));
            // thirdButton opens the number sign-in, whose field should already hold the enriched
            // number.
            auth.findViewById(R.id.thirdButton).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ViewGroup phoneRow = auth.findViewById(R.id.inputLayout);
            // The stored 923009876543 shows without its leading 92 and with a space after the
            // first three digits: 300 9876543.
            assertEquals("300 9876543", ((EditText) phoneRow.getChildAt(phoneRow.getChildCount() - 1)).getText().toString());
            // The number has no account yet: Continue registers it and signs it in, with no PIN.
            clickable(find(auth.getWindow().getDecorView(), "Continue")).performClick();
            settle();
            assertTrue(operator.served().toString(), operator.served().contains("user/registerUser/923009876543"));
            // A new number is registered and signed in directly, so no PIN is ever requested.
            assertFalse(operator.served().toString(), operator.served().contains("user/login/generatePin"));
            assertTrue(auth.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
        } finally {
            // The properties are restored, the second server is stopped and its temp file is
            // deleted, even if the test failed.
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
        // On this page, btnAbout opens the editor for the user's name.
        dashboard.findViewById(R.id.btnAbout).performClick();
        settle();
        View field = dashboard.findViewById(R.id.inputField);
        // The toolbar with its back arrow tops the page; the field, then Save, come below it.
        assertTrue(((View) field.getParent()).findViewById(R.id.toolbar).getBottom() <= field.getTop());
        assertTrue(field.getBottom() <= dashboard.findViewById(R.id.submitButton).getTop());
        ((EditText) field).setText("Sana Baloch");
        dashboard.findViewById(R.id.submitButton).performClick();
        settle();
        DialogFragment saved = dialog(dashboard.getSupportFragmentManager(), MessageDialog.class.getName());
        // Saving shows a message dialog. Its OK must be tapped before the settings page shows the
        // new name.
        saved.requireDialog().findViewById(R.id.btnOk).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "edit-profile-screen");
        assertEquals("Sana Baloch", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
        // Logout, confirmed by the sheet's Logout: the settings page then shows a guest.
        tap(scrollTo(dashboard.findViewById(R.id.primaryFragmentContainer), "Logout"));
        settle();
        // Logout's confirmation is also a MessageDialog, found with the same tag as the save
        // message.
        Dialog logout = dialog(dashboard.getSupportFragmentManager(), MessageDialog.class.getName()).requireDialog();
        assertEquals("Do you want to log out?", ((TextView) logout.findViewById(R.id.tvMessage)).getText().toString());
        tap(logout.findViewById(R.id.btnOk));
        settle();
        // The dashboard starts again from its own intent.
        assertTrue(dashboard.isFinishing());
        Intent again = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), again.getComponent().getClassName());
        // The new dashboard is built from the recorded intent, and it reads the session afresh,
        // now with no user.
        FragmentActivity guest = open(Robolectric.buildActivity(DashboardActivity.class, again)).setup().get();
        tap(find(guest.findViewById(R.id.bottomNavigation), "Settings"));
        settle();
        assertEquals("Guest user", ((TextView) guest.findViewById(R.id.tvUserName)).getText().toString());
        // A guest has no logout row.
        assertFalse(guest.findViewById(R.id.btnLogout).isShown());
    }

    @Test
    public void anAudioQualityChoiceIsSavedAndThePlayerFetchesThatRate() throws Exception {
        // The test's own call subscribes the user on the stand-in; nothing is bought.
        server.subscribe("1001", 2);
        try {
            // The player service is bound before the app starts, so the play requests made later
            // can be handed to it.
            GarnezoMusicPlayerService service = bindService();
            FragmentActivity guest = (FragmentActivity) start("audio-quality-start");
            signIn(guest);
            // The login's success restarts the dashboard, which reads the signed-in user's subscription.
            Shadows.shadowOf(guest).receiveResult(new Intent(guest, AuthActivity.class), Activity.RESULT_OK, null);
            Intent restart = Shadows.shadowOf(guest).getNextStartedActivity();
            // This dashboard is also made visible, which the Music tab's scroll and tap below use.
            FragmentActivity dashboard = open(Robolectric.buildActivity(DashboardActivity.class, restart)).setup().visible().get();
            settle();
            dashboard.findViewById(R.id.settingsFragment).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            dashboard.findViewById(R.id.btnAudioQuality).performClick();
            settle();
            clickable(find(dashboard.getWindow().getDecorView(), "High (320 kbps)")).performClick();
            // Back leaves the quality list. The settings button then carries the chosen label,
            // which shows the choice was saved.
            dashboard.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertEquals("High (320 kbps)", ((TextView) dashboard.findViewById(R.id.btnAudioQuality)).getText().toString());
            // A song played now is fetched from the chosen rate's address.
            dashboard.findViewById(R.id.homeFragment).performClick();
            settle();
            // Down the Music tab's list of sections to the song.
            clickable(scrollTo(dashboard.findViewById(R.id.swipeRefresh), "Sindhu")).performClick();
            // deliverStarts hands the service the start requests from the tap. until then polls
            // until the server has served the file at the chosen rate.
            PlaybackTest.deliverStarts(service);
            PlaybackTest.until("Sindhu is fetched at 320 kbit/s", () -> server.served().contains("media/307-320.mp3"));
        } finally {
            // The finally undoes the subscription through the server's own path, so later tests
            // meet an unsubscribed user 1001.
            stand("user/1001/unsubscribeUser");
        }
    }

    @Test
    public void aSearchWithTheVideosFilterListsOnlyVideos() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("search-filter-start");
        search(dashboard, "Rain");
        // Polls until the plain song is listed, so the filter's later search has an earlier result
        // to replace.
        PlaybackTest.until("the song is listed", () -> find(dashboard.findViewById(R.id.pager), "City Rain") != null);
        // The filter button opens the sheet of the catalogue's categories; Videos, applied, searches again.
        dashboard.findViewById(R.id.backButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = dialog(dashboard.getSupportFragmentManager(), SearchFiltersBottomSheet.class.getName()).requireDialog();
        // Its rows wrap their content: the second category, Videos, shows below the first.
        PlaybackTest.until("Videos is shown", () -> find(sheet.getWindow().getDecorView(), "Videos") != null);
        // A tap on the box beside the word ticks the row; the word lies beside the box, in its row.
        View label = find(sheet.getWindow().getDecorView(), "Videos");
        // The tick box is searched for inside the label's own parent, so the box belongs to the
        // Videos row.
        View box = ((View) label.getParent()).findViewById(R.id.checkBox);
        int[] word = new int[2], at = new int[2];
        label.getLocationInWindow(word);
        box.getLocationInWindow(at);
        // The label's left edge lies at or past the box's right edge, and its top lies within the
        // box's height. For example, a box at x 16, width 48, y 100, height 48 needs the label at
        // x 64 or more and y from 100 to 147.
        assertTrue(word[0] >= at[0] + box.getWidth() && word[1] >= at[1] && word[1] < at[1] + box.getHeight());
        tap(box);
        clickable(find(sheet.getWindow().getDecorView(), "Apply")).performClick();
        // Polls until the search run by Apply has swapped the plain song for the video.
        PlaybackTest.until("the video alone is listed", () -> find(dashboard.findViewById(R.id.pager), "City Rain") == null
                && find(dashboard.findViewById(R.id.pager), "City Rain (Video)") != null);
        describe(dashboard, new ArrayList<>(), "search-filter-screen");
        assertNotNull(find(dashboard.findViewById(R.id.pager), "City Rain (Video)"));
        assertNull(find(dashboard.findViewById(R.id.pager), "City Rain"));
    }

    /** From the dashboard, a guest taps the subscription tab and goes on to the login options. */
    private static FragmentActivity loginOptions(FragmentActivity dashboard) {
        // A guest tapping the subscription tab gets the login prompt. If it is not showing, dialog
        // returns null and the chain below fails.
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog(dashboard.getSupportFragmentManager(), ConfirmDialog.class.getName()).requireDialog().findViewById(R.id.btnOk).performClick();
        Intent login = Shadows.shadowOf(dashboard).getNextStartedActivity();
        // The started intent is only recorded, so the auth activity is built from it and set up
        // here, then idled until its first screen is ready.
        FragmentActivity auth = open(Robolectric.buildActivity(AuthActivity.class, login)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    /**
     * Depth-first search through the manager's fragments and each one's child manager. It returns
     * the first DialogFragment whose tag equals the given one, or null when none does. The tag
     * must not be null, but a fragment's tag may be.
     */
    private static DialogFragment dialog(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && tag.equals(fragment.getTag())) return (DialogFragment) fragment;
            DialogFragment found = dialog(fragment.getChildFragmentManager(), tag);
            if (found != null) return found;
        }
        return null;
    }

    private static void stand(String path) throws IOException {
        // Sends a plain GET, the connection's default, to the server's API address plus the path.
        // The call is made only for its effect on the server.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        // Any status other than 200 fails the test, so a cleanup that did not take effect does not
        // go unnoticed.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

}
