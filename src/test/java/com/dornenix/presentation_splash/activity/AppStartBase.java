package com.dornenix.presentation_splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenix.presentaion_mymusic.activity.OfflineActivity;
import com.dornenix.presentation_evreto.activity.ChooseArtistActivity;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.dornenix.presentaion_mymusic.fragments.MyMusicFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment;
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_auth.activity.AuthActivity;
import com.dornenix.presentation_auth.fragments.auth.LoginOptionsFragment;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.core.BaseApplication;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import in.aabhasjindal.otptextview.OtpTextView;
import prefs.AppPreferences;
import ui.dialogs.ConfirmDialog;
import standin.api.ApiServer;
import tv.garnezo.music.R;
import tv.garnezo.music.webservices.helpers.RetroAPIClient;

/**
 * What the start tests share: the program's start as a user sees it, the application from the
 * manifest, its launcher activity, and every activity the app starts after it, with the REST
 * stand-in (stubs/standin/api) on loopback, started once for all the classes that extend this.
 * What the last screen shows goes to target/<name>.txt and .png (README: Start).
 */
public abstract class AppStartBase {

    static final Path DATA = Paths.get("stubs/standin/api/data.json");
    static final ApiServer server = new ApiServer();
    private static String base;

    @BeforeClass
    public static synchronized void startServer() throws IOException {
        if (base == null) base = server.start(0, DATA);
        System.setProperty("garnezo.api.url", server.apiUrl());
        System.setProperty("garnezo.number.api.url", base);
        System.setProperty("garnezo.livestream.api.url", base + "liveartists/");
        // Set by a device's runtime; the app's request headers carry it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
    }

    private static ServiceController<GarnezoMusicPlayerService> running;

    /** The system's part: it creates the service the dashboard binds and hands its binder over. */
    static GarnezoMusicPlayerService bindService() {
        Context context = ApplicationProvider.getApplicationContext();
        running = Robolectric.buildService(GarnezoMusicPlayerService.class).create();
        GarnezoMusicPlayerService service = running.get();
        Shadows.shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, GarnezoMusicPlayerService.class), service.onBind(new Intent()));
        return service;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** An activity the test opens; it is closed with the test. */
    static <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** The device's own setting, there before anything of the app can send a request (its headers carry it). */
    @Before
    public void giveAndroidId() {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * The activities and the service end with the test, so their windows, the work they run and
     * the player leave nothing behind that could run into the next test; the test ends only when
     * the calls that its app's HTTP clients run or hold have ended.
     */
    @After
    public void closeAll() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        opened.clear();
        if (running != null) running.destroy();
        running = null;
        Object component = ((BaseApplication) ApplicationProvider.getApplicationContext()).generatedComponent();
        Field client = component.getClass().getDeclaredField("okHttpClient");
        Field older = RetroAPIClient.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        older.setAccessible(true);
        List<OkHttpClient> clients = new ArrayList<>();
        clients.add((OkHttpClient) ((Provider<?>) client.get(component)).get());
        if (older.get(null) != null) clients.add((OkHttpClient) older.get(null));
        for (OkHttpClient http : clients) {
            for (long end = System.currentTimeMillis() + 70_000; http.dispatcher().runningCallsCount()
                    + http.dispatcher().queuedCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
        }
    }

    /** A guest taps the subscription tab and signs in with a mobile number; returns the finished login screen. */
    static FragmentActivity signIn(FragmentActivity dashboard) throws Exception {
        FragmentActivity auth = pinScreen(dashboard);
        verify(auth, server.pinFor("923001234567"));
        return auth;
    }

    /** A guest taps the subscription tab and asks for a PIN for a mobile number; returns the login screen. */
    static FragmentActivity pinScreen(FragmentActivity dashboard) throws Exception {
        return pinScreen(dashboard, "3001234567");
    }

    static FragmentActivity pinScreen(FragmentActivity dashboard, String number) throws Exception {
        dashboard.findViewById(R.id.subscriptionGraph).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName());
        sheet.requireDialog().findViewById(R.id.btnOk).performClick();
        Intent login = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        FragmentActivity auth = open(Robolectric.buildActivity(AuthActivity.class, login)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        fragments(auth.getSupportFragmentManager(), "", shown);
        assertTrue(shown.toString(), shown.toString().contains(LoginOptionsFragment.class.getName()));
        // Continue with a mobile number: the stand-in sends a PIN, which signs the guest in.
        auth.findViewById(R.id.thirdButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup phoneRow = auth.findViewById(R.id.inputLayout);
        ((EditText) phoneRow.getChildAt(phoneRow.getChildCount() - 1)).setText(number);
        clickable(find(auth.getWindow().getDecorView(), "Continue")).performClick();
        settle();
        assertNotNull(server.served().toString(), server.pinFor("92" + number));
        return auth;
    }

    /** Enters the PIN on the login screen and verifies it. */
    static void verify(FragmentActivity auth, String pin) throws Exception {
        ((OtpTextView) auth.findViewById(R.id.otpView)).setOTP(pin);
        clickable(find(auth.getWindow().getDecorView(), "Verify")).performClick();
        settle();
    }

    /** On the dashboard, the user opens the search tab and searches for the words. */
    static void search(Activity dashboard, String words) {
        dashboard.findViewById(R.id.searchFragment).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText input = dashboard.findViewById(R.id.searchInput);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** A finger's tap on the view: down and up at its centre, sent through its window. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the text that the user sees, once the window is laid out: shown, and lying in the window with a size. */
    static View find(View view, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return lookUp(view, text, true);
    }

    /** Shown, and lying in the window with a size. */
    static boolean seen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View lookUp(View view, String text, boolean seen) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && (!seen || seen(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = lookUp(((ViewGroup) view).getChildAt(i), text, seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * As a user would: scrolls the pages and lists under the view until the text lies in the window; returns its view.
     * A row that an answer still on its way brings in is waited for, up to ten seconds.
     */
    static View scrollTo(View view, String text) {
        View found = bringIn(view, text);
        for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; ) {
            List<RecyclerView> lists = new ArrayList<>();
            lists(view, lists);
            for (RecyclerView list : lists) {
                for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    found = bringIn(view, text);
                }
            }
            if (found == null) LockSupport.parkNanos(50_000_000);
        }
        return found;
    }

    /** Scrolls the pages that hold the text's view, laid out already, until it lies in the window. */
    private static View bringIn(View view, String text) {
        View found = find(view, text);
        View further = found == null ? lookUp(view, text, false) : null;
        if (further != null) {
            further.requestRectangleOnScreen(new Rect(0, 0, further.getWidth(), further.getHeight()), true);
            found = find(view, text);
        }
        return found;
    }

    /** The lists shown under the view, outer ones first; a pager's own list turns pages, which a user swipes, not scrolls. */
    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof ViewPager2)) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Starts the manifest's launcher and follows the activities it starts; returns the last one. */
    static Activity start(String name) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> trail = new ArrayList<>();
        ActivityController<? extends Activity> controller = null;
        Activity current = null;
        long wait = 20_000;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            trail.add(type.getName());
            // Shown only once it is the last screen: the launcher keeps its splash screen up (it never
            // draws) until it moves on, which a window here would retry without end.
            controller = open(Robolectric.buildActivity(type, intent)).create().start().postCreate(null).resume();
            current = controller.get();
            intent = null;
            for (long end = System.currentTimeMillis() + wait; intent == null && System.currentTimeMillis() < end; ) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                intent = Shadows.shadowOf(current).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    trail.add("(" + intent.getAction() + " " + intent.getData() + ", outside the app)");
                    intent = null;
                }
                if (intent == null) Thread.sleep(50);
            }
            wait = 3_000;
        }
        controller.visible();
        // Laid out only now, the pager's tabs start their requests: let their answers arrive.
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        describe(current, trail, name);
        return current;
    }

    static void describe(Activity activity, List<String> trail, String name) throws IOException {
        StringBuilder out = new StringBuilder();
        out.append("activities: ").append(String.join(" -> ", trail)).append('\n');
        out.append("on screen: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", out);
        }
        out.append("requests answered by the stand-in: ").append(server.served()).append('\n');
        out.append("texts:\n");
        View root = activity.getWindow().getDecorView();
        texts(root, out);
        Path dir = Paths.get("target");
        Files.createDirectories(dir);
        Files.write(dir.resolve(name + ".txt"), out.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println(out);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    static void fragments(FragmentManager manager, String indent, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isVisible()) continue;
            out.append(indent).append("fragment: ").append(fragment.getClass().getName()).append('\n');
            fragments(fragment.getChildFragmentManager(), indent + "  ", out);
        }
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
