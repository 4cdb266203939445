/*
 * Hosts the now-playing screen. The base activity is given a Timber5 fragment and the action bar
 * is hidden. A static isVisible flag is true from creation until destruction. Each resume
 * publishes this activity as Constants.gContext. Back navigation goes to the dashboard when this
 * screen is the task root, and losing the service connection triggers the same back handling.
 */
package tv.garnezo.music.modules.musicplayer;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zallalor.timber.nowplaying.Timber5;

import java.util.ArrayList;

import tv.garnezo.music.R;
import tv.garnezo.music.models.Constants;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity;

public class ActivityNowPlaying extends BaseActivity {

    private static final String TAG = ActivityNowPlaying.class.getSimpleName();

    /**
     * Static, so it tracks only the latest instance. It means "created and not yet destroyed", not
     * "in the foreground".
     */
    public static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        isVisible = true;
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        Constants.gContext = this;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public Fragment getBaseFragment() {
        Log.d(TAG, "getBaseFragment: ");
        return new Timber5();
    }


    @Override
    public void onBackPressed() {
        try {
            // As task root there is no activity below to return to, so the dashboard is started
            // before finishing.
            if (isTaskRoot()) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
            // Applied after either branch, so both exits fade in the next screen and slide this
            // one down.
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_bottom);
        } catch (Exception e) {
        }

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(TAG, "onServiceConnected: ");
        super.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected: ");
        onBackPressed();
        super.onServiceDisconnected(name);

    }

    @Override
    public void getExtras(ArrayList<Object> objList) {
    }

}
