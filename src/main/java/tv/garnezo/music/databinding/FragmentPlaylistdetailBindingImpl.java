/*
 * Concrete binding for fragment_playlistdetail: a static table gives sixteen view ids slots 1 to
 * 16, mapBindings fills a 17-slot array whose slot 0 is the root, and the private constructor
 * casts every slot into the parent's fields, root included. No variables or observed fields exist,
 * so rebinding updates nothing. mDirtyFlags, guarded by this object's lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class FragmentPlaylistdetailBindingImpl extends FragmentPlaylistdetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the 17 passed to mapBindings, since slot 0
        // belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCounts, 1);
        sViewsWithIds.put(R.id.tvFollowersCount, 2);
        sViewsWithIds.put(R.id.ivArrowRight, 3);
        sViewsWithIds.put(R.id.tvSongsCount, 4);
        sViewsWithIds.put(R.id.homeSectionsContainer, 5);
        sViewsWithIds.put(R.id.llLikePlaylist, 6);
        sViewsWithIds.put(R.id.cbLikePlaylist, 7);
        sViewsWithIds.put(R.id.ivTrending, 8);
        sViewsWithIds.put(R.id.tvPlaylistName, 9);
        sViewsWithIds.put(R.id.llShufflePlaylist, 10);
        sViewsWithIds.put(R.id.llShareButtons, 11);
        sViewsWithIds.put(R.id.tvShare, 12);
        sViewsWithIds.put(R.id.cbFollow, 13);
        sViewsWithIds.put(R.id.tvPlayAll, 14);
        sViewsWithIds.put(R.id.rvMediaList, 15);
        sViewsWithIds.put(R.id.tvMoreTracks, 16);
    }

    public FragmentPlaylistdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: cbFollow takes slot 13,
        // cbLikePlaylist slot 7, and nestedScrollView slot 0, the root. The 0 is the observed
        // field count.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.joooonho.SelectableRoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // The root is reached through the inherited nestedScrollView field, so no private root
        // field is needed. Its plain tag is cleared after mapBindings has read it, and then this
        // binding is recorded on the root.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first pass at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 replaces the all-ones starting value; requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
