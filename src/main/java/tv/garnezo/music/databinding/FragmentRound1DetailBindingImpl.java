/*
 * Holds the fourteen views of the round 1 detail layout for a binding that has nothing to compute.
 * The public constructor finds every id'd view in one mapBindings pass. The private one casts each
 * slot into the base fields, tags the root and marks the binding dirty, and each later rebind only
 * resets the flag.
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
 * Binding for the fragment_round_1_detail layout, which has no variables: it only holds the views with ids.
 */
public class FragmentRound1DetailBindingImpl extends FragmentRound1DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArtistThumb, 1);
        sViewsWithIds.put(R.id.tvArtistName, 2);
        sViewsWithIds.put(R.id.tvCoverName, 3);
        sViewsWithIds.put(R.id.tvNumVotes, 4);
        sViewsWithIds.put(R.id.tvVotes, 5);
        sViewsWithIds.put(R.id.btnVote, 6);
        sViewsWithIds.put(R.id.llVoted, 7);
        sViewsWithIds.put(R.id.tvShareProfile, 8);
        sViewsWithIds.put(R.id.tvWatchVideoFb, 9);
        sViewsWithIds.put(R.id.ivWatchVideoFb, 10);
        sViewsWithIds.put(R.id.ivShareVideo, 11);
        sViewsWithIds.put(R.id.tvShareVideo, 12);
        sViewsWithIds.put(R.id.pbVote, 13);
    }
    /**
     * All bits are set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRound1DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the 13 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRound1DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; each cast must match the view type at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag now that mapping has read it; setRootTag then stores this binding
        // on the root for later lookups.
        this.mboundView0.setTag(null);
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
            // Nonzero from construction until the scheduled pass runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
