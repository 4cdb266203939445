/*
 * Turns the fragment_videoplayer view tree into the binding. The public constructor has
 * mapBindings fill a 21-slot array from the id-to-slot table. The private constructor casts slots
 * 1 to 20 to the parent's view types in order and keeps slot 0, the root RelativeLayout, locally.
 * The layout binds no variables, so the only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reports.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Binding for the fragment_videoplayer layout, which has no variables: it only holds the views with ids.
 */
public class FragmentVideoplayerBindingImpl extends FragmentVideoplayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 20 with none skipped or repeated, matching the casts below.
        // R.id.castRouteButton at 11 becomes bindings[11], is cast to MediaRouteButton and is
        // passed as the eleventh view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainMediaFrame, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.llControls, 4);
        sViewsWithIds.put(R.id.llControlButtons, 5);
        sViewsWithIds.put(R.id.btnPlayPause, 6);
        sViewsWithIds.put(R.id.ivPlayerCross, 7);
        sViewsWithIds.put(R.id.playerToolTip, 8);
        sViewsWithIds.put(R.id.tvTooltipTitle, 9);
        sViewsWithIds.put(R.id.tvSubtitle, 10);
        sViewsWithIds.put(R.id.castRouteButton, 11);
        sViewsWithIds.put(R.id.flCastCustomControlsContainer, 12);
        sViewsWithIds.put(R.id.ivCastArtwork, 13);
        sViewsWithIds.put(R.id.castPrev, 14);
        sViewsWithIds.put(R.id.castPlay, 15);
        sViewsWithIds.put(R.id.castPause, 16);
        sViewsWithIds.put(R.id.castNext, 17);
        sViewsWithIds.put(R.id.castPosition, 18);
        sViewsWithIds.put(R.id.castDuration, 19);
        sViewsWithIds.put(R.id.castProgress, 20);
    }
    /**
     * Every bit is set at first so the binding counts as dirty before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentVideoplayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty id slots; adding an id to the table needs this size
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentVideoplayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zallalor.timber.widgets.PlayPauseButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
