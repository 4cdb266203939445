/*
 * Binds item_choose_artist. A static map assigns container, thumbnail, check and name to slots 1
 * to 4. The constructor collects views into a five-slot array with the LinearLayout root at 0,
 * passes slots 1 to 4 to the parent class and keeps the root. With no variables, rebinding only
 * resets the dirty flag.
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
 * Binding for the item_choose_artist layout, which has no variables: it only holds the views with ids.
 */
public class ItemChooseArtistBindingImpl extends ItemChooseArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each index is where mapBindings stores that view. The constructor casts slot 1 to
        // RelativeLayout, 2 and 3 to ImageView and 4 to TextView, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivArtistThumb, 2);
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.tvArtistName, 4);
    }
    /**
     * Any nonzero value means a rebind is pending. It starts all ones and becomes 0x1 after
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChooseArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChooseArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x1 bit so the binding reports pending work after construction.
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
        // Declines every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view reads any data.
            mDirtyFlags = 0;
        }
    }
}
