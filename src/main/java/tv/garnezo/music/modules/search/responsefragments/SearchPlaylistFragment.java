/*
 * A toolbar fragment with no title and no toolbar icon that ignores any extras passed to it,
 * adding no content or behaviour of its own.
 */
package tv.garnezo.music.modules.search.responsefragments;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment;

public final class SearchPlaylistFragment extends BaseToolbarFragment {

    @Override
    @Nullable
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isShowToolbarIcon() {
        return false;
    }

    @Override
    public void getExtras(@Nullable ArrayList<Object> data) {

    }
}
