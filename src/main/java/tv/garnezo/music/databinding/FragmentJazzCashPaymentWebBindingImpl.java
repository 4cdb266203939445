/*
 * Builds the concrete binding for this layout. A static table places the Toolbar, the progress bar
 * and the WebView at slots 1 to 3, and mapBindings fills a four-entry array from the inflated
 * tree. The private constructor passes those slots to the superclass and keeps slot 0, the root
 * LinearLayout. A dirty flag under the instance lock is the only state, set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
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
 * Binding for the fragment_jazz_cash_payment_web layout, which has no variables: it only holds the views with ids.
 */
public class FragmentJazzCashPaymentWebBindingImpl extends FragmentJazzCashPaymentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root, so the views with ids are numbered from 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pbJazCashWeb, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentJazzCashPaymentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three views with ids; it must stay above the highest slot number in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJazzCashPaymentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.toolbar maps to slot 1, so bindings[1] is cast to Toolbar and stored as
        // the toolbar field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Here the root is a LinearLayout, so changing its type in the layout makes this cast
        // throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses.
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
        // No variables exist in this layout, so the id is always rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
