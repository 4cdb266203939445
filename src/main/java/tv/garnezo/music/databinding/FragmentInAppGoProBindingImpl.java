/*
 * Builds the fragment_in_app_go_pro binding. A static table maps eight view ids to slots 1 through
 * 8, and mapBindings fills a nine-entry array from the inflated tree. The private constructor
 * casts slots 1 to 8 into the superclass fields and keeps slot 0 as the root FrameLayout. The only
 * state is a dirty flag guarded by the instance lock, which invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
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
 * Binding for the fragment_in_app_go_pro layout, which has no variables: it only holds the views with ids.
 */
public class FragmentInAppGoProBindingImpl extends FragmentInAppGoProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view with an id gets its own slot. The order of the put calls does not matter, only
        // the slot values do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGarnezoProLogo, 1);
        sViewsWithIds.put(R.id.btnSkipGoPro, 2);
        sViewsWithIds.put(R.id.llGoPro, 3);
        sViewsWithIds.put(R.id.flWebView, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.packageDescription, 6);
        sViewsWithIds.put(R.id.packagePrice, 7);
        sViewsWithIds.put(R.id.btnTryProNow, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInAppGoProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root at slot 0 plus eight views with ids at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInAppGoProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields, since the layout binds no expressions that
        // onFieldChange would track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.webkit.WebView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        // A root that is not a FrameLayout makes this cast throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks the library for a binding pass; requestRebind schedules the
        // pass instead of running it here.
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
            // Any nonzero value, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the library that no variable with that id exists here.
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
