/*
 * Supplies the downloads screen as the base fragment of the bottom-navigation activity, and on
 * every resume stores this activity in the static Constants.gContext.
 */
package tv.garnezo.music.modules.offline;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.models.Constants;
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav;
import tv.garnezo.music.modules.downloads.MainDownloadsFragment;

public final class OfflineActivity extends BaseActivityBottomNav {

    @Override
    @NotNull
    public Fragment getBaseFragment() {
        // A new fragment is built on each call, so callers never share an instance.
        return new MainDownloadsFragment();
    }

    @Override
    public void getExtras(@Nullable ArrayList<Object> data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.gContext = this;
    }
}
