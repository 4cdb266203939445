/*
 * Robolectric tests that launch the app through `start` with a name and then act as a user against
 * a local HTTP server. Taps go to views found by their text or id. Between steps the tests either
 * idle the main looper or call `settle`. Each test then checks the activity shown, an activity's
 * result, a saved preference, a fragment on screen or the request paths in `server.served()`.
 * Tests that check playback bind the music player service before launching, so they can later read
 * what its player holds.
 */
package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dornenix.presentaion_mymusic.activity.OfflineActivity;
import com.dornenix.presentation_evreto.activity.ChooseArtistActivity;
import com.dornenix.presentaion_mymusic.fragments.MyMusicFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment;
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment;
import com.dornenix.presentation_album.fragments.ArtistDetailsFragment;
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import prefs.AppPreferences;
import tv.garnezo.music.R;
import ui.dialogs.MessageDialog;

/** The program's jobs, each from the start (AppStartBase). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so the lists the tests tap into are laid out whole.
@Config(qualifiers = "w360dp-h780dp")
public class AppStartTest extends AppStartBase {

    @Test
    public void launcherReachesTheDashboardWithTheServersConfiguration() throws Exception {
        // `start` returns the activity the launch ends on. The class check proves that this launch
        // ended on the dashboard.
        Activity screen = start("start-screen");
        assertEquals(DashboardActivity.class, screen.getClass());
        // `served()` is a list of request paths and `contains` tests for an equal entry, so each
        // path must match a logged request exactly, not just begin it.
        assertTrue(server.served().contains("configuration/all"));
        assertTrue(server.served().contains("v2/sections/home/FULLTRACK"));
    }

    @Test
    public void withNoConnectionTheLauncherShowsTheOfflineScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // With no active network info, `ConnectivityManager` reports no connection. This has to be
        // set before `start`, because the launch is what chooses between the dashboard and the
        // offline screen.
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity screen = start("offline-screen");
        assertEquals(OfflineActivity.class, screen.getClass());
    }

    @Test
    public void theSettingsTabSavesTheDarkModeSwitch() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("settings-start");
        // Each tab shows its word: the user taps Settings.
        tap(find(dashboard.findViewById(R.id.bottomNavigation), "Settings"));
        CompoundButton darkMode = dashboard.findViewById(R.id.switchDarkMode);
        // Dark is the default theme; switching it off is saved before the screen is recreated.
        assertTrue(darkMode.isChecked());
        darkMode.performClick();
        // `performClick` only queues some of the switch's work; idling the main looper runs it, so
        // the preference is written before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Context context = ApplicationProvider.getApplicationContext();
        // The default of true means a missing key would also read as dark, so only a stored false
        // passes this check.
        assertFalse(AppPreferences.Companion.getSharedPreferences(context).getBoolean("key_dark_theme", true));
    }

    @Test
    public void aGuestOnTheSubscriptionTabSignsInWithAPin() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("login-start");
        FragmentActivity auth = pinScreen(dashboard);
        // The server is asked for the PIN it holds for this number, so the test never hard-codes
        // it.
        String pin = server.pinFor("923001234567");
        // The first attempt is made wrong on purpose: if the real PIN is 0000 the test sends 1111,
        // and otherwise it sends 0000.
        verify(auth, pin.equals("0000") ? "1111" : "0000");
        // The error dialog is looked up by the fully qualified name of `MessageDialog`, used as
        // its tag.
        DialogFragment refused = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        assertNotNull(find(refused.requireDialog().getWindow().getDecorView(), "Incorrect PIN"));
        refused.requireDialog().findViewById(R.id.btnOk).performClick();
        // After OK closes the error, the PIN screen must still be open, or the second attempt
        // below would have nowhere to go.
        assertFalse(auth.isFinishing());
        verify(auth, pin);
        assertTrue(auth.isFinishing());
        // `getResultCode` on the shadow reads what the screen set before finishing; only the
        // correct PIN leads to `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
        dashboard.findViewById(R.id.settingsFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        describe(dashboard, new ArrayList<>(), "login-screen");
        // The number was given to the server without a plus sign, so the "+" prefix shown here
        // comes from the app.
        assertEquals("+923001234567", ((TextView) dashboard.findViewById(R.id.tvMobileNumber)).getText().toString());
    }

    @Test
    public void aSignedInUserPicksArtistsFromTheSettingsTab() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("choose-artists-start");
        signIn(dashboard);
        dashboard.findViewById(R.id.settingsFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.btnEvreTo).performClick();
        // Robolectric records the started intent but does not launch it. The test therefore checks
        // its target class and builds the picker from that same intent.
        Intent intent = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ChooseArtistActivity.class.getName(), intent.getComponent().getClassName());
        // `setup()` drives the controller through create, start and resume. `visible()` then
        // attaches the window so rows can be laid out and clicked.
        ActivityController<ChooseArtistActivity> controller = open(Robolectric.buildActivity(ChooseArtistActivity.class, intent)).setup();
        settle();
        Activity picker = controller.visible().get();
        settle();
        describe(picker, new ArrayList<>(), "choose-artists-screen");
        ((RecyclerView) picker.findViewById(R.id.rvRecommended)).getChildAt(0).performClick();
        ((RecyclerView) picker.findViewById(R.id.rvArtists)).getChildAt(1).performClick();
        // Idling lets both row selections take effect before Done is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.btnDone).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // The served list is passed as the failure message, so a miss prints every request that
        // was made.
        assertTrue(server.served().toString(), server.served().contains("user/v2/likeArtist"));
    }

    @Test
    public void aSignedInUserSeesThePackagesOnTheSubscriptionTab() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("packages-start");
        signIn(dashboard);
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "packages-screen");
        View packages = dashboard.findViewById(R.id.itemList);
        // The trailing spaces in "Rs 10 " and "Rs 50 " are part of the searched text, and "Rs 150"
        // has none. Each label is scrolled to, because the list may be taller than the window.
        for (String shown : new String[]{"Silver", "Daily", "Rs 10 ", "Gold", "Weekly", "Rs 50 ", "Platinum", "Monthly", "Rs 150"}) assertNotNull(shown, scrollTo(packages, shown));
    }

    @Test
    public void theMyMusicTabShowsTheUsersPlaylistsPage() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("mymusic-start");
        dashboard.findViewById(R.id.myMusicFragment).performClick();
        // This polls for one second of wall time, idling the main looper every 50 ms. A single
        // idle runs only the tasks already queued, while results posted later from other threads
        // need repeated idles.
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        // The fragment tree is written into one string, so a failing assertion prints the whole
        // tree.
        fragments(dashboard.getSupportFragmentManager(), "", shown);
        assertTrue(shown.toString(), shown.toString().contains(MyMusicFragment.class.getName()));
        assertTrue(shown.toString(), shown.toString().contains(PlayListsFragment.class.getName()));
    }

    @Test
    public void tappingAPlaylistOnTheMusicTabOpensItsTracks() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("playlist-start");
        // Fresh Folk first; back on the Music tab, Top Hits then lists only its own songs.
        clickable(scrollTo(dashboard.getWindow().getDecorView(), "Fresh Folk")).performClick();
        settle();
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        settle();
        clickable(find(dashboard.getWindow().getDecorView(), "Top Hits")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "playlist-screen");
        // `MyMusicTest.fragment` searches child fragment managers too, because the details page
        // can sit inside another fragment.
        View page = MyMusicTest.fragment(dashboard.getSupportFragmentManager(), PlayListDetailsFragment.class).requireView();
        assertNotNull(scrollTo(page, "4 Songs"));
        // The adapter count of 4 agrees with the "4 Songs" label, so the label and the list show
        // the same playlist.
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.compactRecyclerView)).getAdapter().getItemCount());
        // Here `toString().contains` does a substring match, because the logged path goes on past
        // `content/`.
        assertTrue(server.served().toString(), server.served().toString().contains("sections/playlist/content/"));
    }

    @Test
    public void tappingAnArtistOnTheMusicTabOpensTheArtistsPage() throws Exception {
        // The service is bound before launch, so the same instance can later be asked what it
        // plays.
        GarnezoMusicPlayerService service = bindService();
        FragmentActivity dashboard = (FragmentActivity) start("artist-start");
        // The "Artists" heading's parent is the section holding it, so the search for the artist
        // stays within that section.
        View artists = (View) scrollTo(dashboard.findViewById(R.id.swipeRefresh), "Artists").getParent();
        tap(clickable(scrollTo(artists, "Aria Noor")));
        settle();
        describe(dashboard, new ArrayList<>(), "artist-screen");
        View page = MyMusicTest.fragment(dashboard.getSupportFragmentManager(), ArtistDetailsFragment.class).requireView();
        // The artist's name and picture at the top; the artist's songs below them.
        TextView name = page.findViewById(R.id.titleText);
        assertEquals("Aria Noor", name.getText().toString());
        assertTrue(seen(name) && seen(page.findViewById(R.id.secondImage)));
        assertNotNull(scrollTo(page, "First Ray"));
        // A tap on the latest release opens that album, its title in the window; its back returns.
        tap(scrollTo(page, "Morning Light"));
        settle();
        View album = MyMusicTest.fragment(dashboard.getSupportFragmentManager(), AlbumDetailsFragment.class).requireView();
        describe(dashboard, new ArrayList<>(), "album-screen");
        TextView title = album.findViewById(R.id.titleText);
        assertEquals("Morning Light", title.getText().toString());
        assertTrue(seen(title));
        // On the album page `thirdImage` works as Back. Afterwards the album fragment is gone and
        // the artist page is looked up again.
        tap(album.findViewById(R.id.thirdImage));
        settle();
        assertNull(MyMusicTest.fragment(dashboard.getSupportFragmentManager(), AlbumDetailsFragment.class));
        page = MyMusicTest.fragment(dashboard.getSupportFragmentManager(), ArtistDetailsFragment.class).requireView();
        // Its Play button plays the artist's first song.
        tap(scrollTo(page, "Play"));
        PlaybackTest.deliverStarts(service);
        // This waits until the server has been asked for `media/301.mp3`, the audio of the
        // artist's first song, and otherwise fails with the given label.
        PlaybackTest.until("First Ray is fetched", () -> server.served().contains("media/301.mp3"));
    }

    @Test
    public void theVideoTabListsTheVideoSections() throws Exception {
        Activity dashboard = start("video-start");
        clickable(find(dashboard.getWindow().getDecorView(), "Video")).performClick();
        settle();
        describe(dashboard, new ArrayList<>(), "video-screen");
        assertNotNull(find(dashboard.getWindow().getDecorView(), "Music Videos"));
    }

    @Test
    public void theSearchTabSearchesTheCatalogue() throws Exception {
        Activity dashboard = start("search-start");
        search(dashboard, "Indus");
        // This polls like the My Music test but for two seconds, so the search results can arrive
        // before the screen is checked.
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        describe(dashboard, new ArrayList<>(), "search-screen");
        // `v2/search` must be logged as an exact entry.
        assertTrue(server.served().toString(), server.served().contains("v2/search"));
        assertNotNull(find(dashboard.getWindow().getDecorView(), "Boat Song"));
    }
}
