/*
 * Builds ExceptionActivity under Robolectric with a plain Application, checks the crash message it
 * shows, taps restart and reads the started intent from the activity's shadow.
 */
package tv.garnezo.music.modules.baseclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import tv.garnezo.music.R;

/**
 * The crash screen that JazzMusicApp's uncaught-exception handler opens. The application is the
 * plain one until JazzMusicApp is in the build (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionActivityTest {

    @Test
    public void restartOpensTheLauncherInAFreshTaskAndCloses() {
        // setup() runs the activity through create, start and resume, so the layout is inflated
        // before its views are read.
        ActivityController<ExceptionActivity> controller = Robolectric.buildActivity(ExceptionActivity.class).setup();
        ExceptionActivity activity = controller.get();
        assertEquals(activity.getString(R.string.txt_app_crashed),
                ((TextView) activity.findViewById(R.id.tvExceptionMessage)).getText().toString());

        activity.findViewById(R.id.btnRestart).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dornenix.presentation_splash.activity.SplashActivity", started.getComponent().getClassName());
        // Masking keeps only these two flags, so the check needs both set and ignores any others;
        // together they start SplashActivity in a new task after clearing the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // isFinishing turns true once finish is called, so the same click also closed the crash
        // screen.
        assertTrue(activity.isFinishing());
    }
}
