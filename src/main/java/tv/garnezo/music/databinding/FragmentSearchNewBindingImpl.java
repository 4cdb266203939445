/*
 * Connects eleven views of fragment_search_new, the ten id'd ones plus the root LinearLayout, to a
 * binding that has no variables. The public constructor maps the views into an array, and the
 * private one spreads that array over the base fields in slot order. It then tags the root and
 * schedules a pass, which, like every later one, just clears the dirty flag.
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
 * Binding for the fragment_search_new layout, which has no variables: it only holds the views with ids.
 */
public class FragmentSearchNewBindingImpl extends FragmentSearchNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot, 1 to 10 here, since the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSettings, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivCross, 3);
        sViewsWithIds.put(R.id.ivVoiceSearch, 4);
        sViewsWithIds.put(R.id.searchProgress, 5);
        sViewsWithIds.put(R.id.llSearchSectionContent, 6);
        sViewsWithIds.put(R.id.rvSections, 7);
        sViewsWithIds.put(R.id.llTrendingContent, 8);
        sViewsWithIds.put(R.id.rvTrending, 9);
        sViewsWithIds.put(R.id.llSearchData, 10);
    }
    /**
     * Set to -1 so the binding counts as dirty from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = 10 ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot's view type changes in the layout, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which executeBindings also writes under the same lock.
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
        // This layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
