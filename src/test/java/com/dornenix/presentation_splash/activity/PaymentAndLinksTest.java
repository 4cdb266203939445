/*
 * Drives the app from its start screen through the payment pages, the SMS subscription,
 * unsubscribing, and notification and link routing, using the screen helpers inherited from
 * AppStartBase. Each test acts on real views, then calls advance so that network answers and
 * scrolls land before it checks what the screens show. It also checks which request paths the
 * shared server has recorded as served. Counting the served list before an action and reading only
 * its tail ties a request to that action rather than to sign-in or earlier tests. fragment walks
 * nested fragment managers to reach the visible page under test.
 */
package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dornenix.domain_subscription.entity.PaymentDetails;
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment;
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.EasypaisaFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import adapter.PaymentDetailsAdapter;
import tv.garnezo.music.JazzMusicApp;
import tv.garnezo.music.R;

/** Payment pages, the SMS subscription, and notification and link routing, each from the start (AppStartBase). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PaymentAndLinksTest extends AppStartBase {

    @Test
    public void aWalletPaymentOnTheOtherTabReachesTheWalletAndEndsUnpaid() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("wallet-start");
        signIn(dashboard);
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        advance();
        clickable(find(dashboard.getWindow().getDecorView(), "Other")).performClick();
        advance();
        OtherBillingFragment other = fragment(dashboard.getSupportFragmentManager(), OtherBillingFragment.class);
        RecyclerView modes = other.requireView().findViewById(R.id.recyclerView);
        List<PaymentDetails> listed = ((PaymentDetailsAdapter) modes.getAdapter()).getCurrentList();
        // Looks for the payment mode whose id is 73 by its position in the adapter's list. The
        // loop needs such an entry; without one, get throws IndexOutOfBoundsException.
        int easypaisa = 0;
        while (listed.get(easypaisa).getId() != 73) easypaisa++;
        // The list position is used as the child index, which matches only while every row up to
        // it is laid out and the list has not scrolled.
        modes.getChildAt(easypaisa).performClick();
        advance();
        // The wallet page is hosted inside the Other tab's fragment, so the search starts at that
        // fragment's child manager.
        EasypaisaFragment wallet = fragment(other.getChildFragmentManager(), EasypaisaFragment.class);
        // The page scrolls to its last package's period and its terms line.
        assertNotNull(scrollTo(wallet.requireView(), "Monthly"));
        assertNotNull(scrollTo(wallet.requireView(), "* Terms & Conditions apply to this payment."));
        // Only requests after this index count, so the subscribe call below must come from the
        // button press.
        int before = server.served().size();
        wallet.requireView().findViewById(R.id.actionButton).performClick();
        advance();
        describe(dashboard, new ArrayList<>(), "wallet-screen");
        List<String> served = server.served();
        assertTrue(served.toString(), served.subList(before, served.size()).contains("user/subscribe/wallet"));
        // The latest dialog is the one the failed payment raised, so its window is searched for
        // the message.
        Dialog answer = ShadowDialog.getLatestDialog();
        assertNotNull(find(answer.getWindow().getDecorView(), "The wallet payment could not be completed"));
    }

    @Test
    public void aMobileBillingSubscriptionThatTheOperatorDoesNotChargeLeavesTheUserWithoutAPackage() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("billing-start");
        signIn(dashboard);
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        advance();
        // A package is chosen in the list before Subscribe is pressed, so the subscription names a
        // package.
        clickable(find(dashboard.findViewById(R.id.itemList), "Weekly")).performClick();
        clickable(find(dashboard.getWindow().getDecorView(), "Subscribe")).performClick();
        advance();
        describe(dashboard, new ArrayList<>(), "billing-screen");
        assertTrue(server.served().toString(), server.served().contains("user/subscribeUser"));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertNotNull(find(answer.getWindow().getDecorView(), "The operator could not charge your number"));
        // The dialog is dismissed first so that the click on the settings tab reaches the
        // dashboard underneath.
        answer.findViewById(R.id.btnOk).performClick();
        dashboard.findViewById(R.id.settingsFragment).performClick();
        advance();
        assertEquals("Not subscribed", ((TextView) dashboard.findViewById(R.id.tvSubscriptionStatus)).getText().toString());
    }

    @Test
    public void aSubscriberUnsubscribesFromTheSettingsPage() throws Exception {
        try {
            FragmentActivity dashboard = MyMusicTest.subscriber("unsubscribe");
            dashboard.findViewById(R.id.settingsFragment).performClick();
            advance();
            dashboard.findViewById(R.id.btnUnsubscribe).performClick();
            advance();
            // Confirms the unsubscribe question; the request is sent only after this button is
            // pressed.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            advance();
            // The app holds its answer five seconds.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            advance();
            describe(dashboard, new ArrayList<>(), "unsubscribe-screen");
            assertTrue(server.served().toString(), server.served().contains("user/1001/unsubscribeUser"));
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have been unsubscribed"));
            assertFalse(dashboard.findViewById(R.id.btnUnsubscribe).isEnabled());
        } finally {
            MyMusicTest.call("GET", "user/1001/unsubscribeUser", null);
            MyMusicTest.call("POST", "user/v2/likeArtist?userId=1001", "{\"likeArtistIds\":[],\"disLikeArtistIds\":[101]}");
        }
    }

    @Test
    public void openingThePaymentOptionsSendsTheSubscriptionSms() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) start("sms-start");
        signIn(dashboard);
        // Marked after sign-in, so the SMS request must come from opening the payment options, not
        // from signing in.
        int before = server.served().size();
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        advance();
        List<String> served = server.served();
        assertTrue(served.toString(), served.subList(before, served.size()).contains("user/sendSubSms/1001"));
    }

    @Test
    public void aNotificationForAnAlbumOpensTheAlbum() throws Exception {
        start("notification-start");
        JazzMusicApp app = ApplicationProvider.getApplicationContext();
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("album", "202");
        // The payload names album 202. The app answers by starting an activity, and the intent it
        // started is taken from the shadow application.
        app.onNotificationClickedPayloadReceived(payload);
        Intent tap = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), tap.getComponent().getClassName());
        // The dashboard is launched with exactly that intent, as the system would, so the album
        // must be opened from the intent's contents.
        FragmentActivity dashboard = open(Robolectric.buildActivity(DashboardActivity.class, tap)).setup().get();
        advance();
        describe(dashboard, new ArrayList<>(), "notification-screen");
        AlbumDetailsFragment album = fragment(dashboard.getSupportFragmentManager(), AlbumDetailsFragment.class);
        assertNotNull(server.served().toString(), find(album.requireView(), "Qawwali Nights"));
    }

    @Test
    public void aSharedPlaylistLinkOpensThePlaylist() throws Exception {
        start("link-start");
        Context context = ApplicationProvider.getApplicationContext();
        // The long form of the link ShareUseCase builds for a playlist.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link="
                + Uri.encode("https://music.example/playlist?id=402")));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's filters send a
        // browsable VIEW of this link to the dashboard.
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(DashboardActivity.class.getName(), handler.activityInfo.name);
        // Makes the intent explicit so that Robolectric builds the very activity that resolved.
        link.setClassName(context, handler.activityInfo.name);
        FragmentActivity dashboard = open(Robolectric.buildActivity(DashboardActivity.class, link)).setup().get();
        advance();
        describe(dashboard, new ArrayList<>(), "link-screen");
        PlayListDetailsFragment playlist = fragment(dashboard.getSupportFragmentManager(), PlayListDetailsFragment.class);
        assertNotNull(server.served().toString(), find(playlist.requireView(), "Sufi Evenings"));
        // A link that has lost its id leaves a new dashboard on its home page.
        Intent broken = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link="
                + Uri.encode("https://music.example/playlist")));
        broken.setClassName(context, handler.activityInfo.name);
        FragmentActivity home = open(Robolectric.buildActivity(DashboardActivity.class, broken)).setup().get();
        advance();
        // The dashboard must stay open and must not show a playlist page when the inner link
        // carries no id.
        assertFalse(home.isFinishing());
        assertNull(fragment(home.getSupportFragmentManager(), PlayListDetailsFragment.class));
    }

    /** Lets two seconds pass on the main looper's clock as well, so pages scroll and answers arrive. */
    static void advance() throws InterruptedException {
        // Each step sleeps 50 ms of real time, which gives network threads time to answer. It then
        // moves the main looper's clock by 50 ms. With a 2000 ms wall-clock limit, at most about
        // 40 steps run, so the app's clock advances by at most about two seconds.
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Searches depth first and returns the first fragment of the type that is visible. A matching
     * fragment that is not visible is passed over, but its children are still searched. Returns
     * null when nothing matches.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
            T found = fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }
}
