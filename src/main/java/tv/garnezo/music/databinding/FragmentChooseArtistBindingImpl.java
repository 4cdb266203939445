/*
 * Concrete binding for fragment_choose_artist that maps twelve child views by id, plus the
 * LinearLayout root. The static sViewsWithIds table gives each view id an array slot, and
 * mapBindings fills a 13-slot array by walking the view tree. The private constructor then casts
 * each slot and passes it to the parent's fields. There are no variables, so setVariable rejects
 * every id and executeBindings only clears the dirty flag that invalidateAll set.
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
 * Binding for the fragment_choose_artist layout, which has no variables: it only holds the views with ids.
 */
public class FragmentChooseArtistBindingImpl extends FragmentChooseArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view lands in. Slot 0 is kept for the root, so indices
        // start at 1. For example, R.id.btnContinue goes to slot 2, which the constructor casts to
        // Button and passes as btnContinue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivCross, 4);
        sViewsWithIds.put(R.id.pbArtistLoader, 5);
        sViewsWithIds.put(R.id.rvRecommendedArtists, 6);
        sViewsWithIds.put(R.id.rvAllArtists, 7);
        sViewsWithIds.put(R.id.rvSearchResults, 8);
        sViewsWithIds.put(R.id.tvMostPopular, 9);
        sViewsWithIds.put(R.id.rvArtistCats, 10);
        sViewsWithIds.put(R.id.tvNoArtists, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids in sViewsWithIds. The size must cover the
        // highest index in the table, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChooseArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on the root, so a later
        // lookup from the view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the write so that hasPendingBindings, which reads the same flag
                // under the same lock, sees it from any thread. requestRebind is called after the
                // lock is released.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the only work here, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
