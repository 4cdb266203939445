/*
 * An activity built on BaseActivity that supplies a CategorySelectionFragmentLatest as its base
 * fragment and ignores any extras handed to getExtras.
 */
package tv.garnezo.music.modules;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.modules.baseclasses.activity.BaseActivity;
import tv.garnezo.music.modules.categoryselection.CategorySelectionFragmentLatest;

public final class CategorySelectionActivity extends BaseActivity {

    @Override
    @NotNull
    public Fragment getBaseFragment() {
        // Returns a new instance on every call, so no fragment state carries over between calls.
        return new CategorySelectionFragmentLatest();
    }

    @Override
    public void getExtras(@Nullable ArrayList<Object> list) {

    }
}
