/*
 * Connects the live-stream player layout to its binding object. A static table gives each view
 * that has an id its own array slot, mapBindings fills an eight-slot array from the inflated tree,
 * and the private constructor casts those slots into the superclass view fields. No expressions
 * are bound, so the dirty-flag cycle only marks the binding stale at construction and clears it
 * when executeBindings runs.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.garnezo.music.R;

public class FragmentLivestreamplayerBindingImpl extends FragmentLivestreamplayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the seven ids take slots 1 to 7, which is why mapBindings is
        // asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveExoplayer, 1);
        sViewsWithIds.put(R.id.llLiveIcon, 2);
        sViewsWithIds.put(R.id.tvViewCounts, 3);
        sViewsWithIds.put(R.id.tvEndStream, 4);
        sViewsWithIds.put(R.id.ll_bottom_btns, 5);
        sViewsWithIds.put(R.id.tvLikeCounts, 6);
        sViewsWithIds.put(R.id.ivLikeThumb, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentLivestreamplayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected before super runs, because the superclass takes them as
        // constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLivestreamplayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. ivLikeThumb was
        // registered at slot 7, so bindings[7] is cast to ImageView and passed first. If an index
        // in the static table changes, the matching cast index here must change with it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (PlayerView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root so DataBindingUtil.getBinding(root) can find it
        // later.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
