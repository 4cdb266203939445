/*
 * Connects the subscription sheet layout to its typed view fields. The public constructor walks
 * the inflated view tree once with mapBindings, which fills a fifteen-slot array using the
 * id-to-slot table below. The private constructor then casts each slot and passes it to the
 * superclass fields. No variables or observable fields are bound, so the dirty flag only records
 * that a rebind was requested.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;
import tv.garnezo.music.utils.views.IntlPhoneInput;

public class LayoutSubscriptionSheetLatestBindingImpl extends LayoutSubscriptionSheetLatestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so ids
        // start at 1, and the highest, 14, makes the array size 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nb, 1);
        sViewsWithIds.put(R.id.tvHeaderText, 2);
        sViewsWithIds.put(R.id.llTrialText, 3);
        sViewsWithIds.put(R.id.tvFreeTrailDays, 4);
        sViewsWithIds.put(R.id.llLoginContainer, 5);
        sViewsWithIds.put(R.id.etUserMsisdn, 6);
        sViewsWithIds.put(R.id.btnAlreadyLoggedIn, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.llMobilePackagesContainer, 10);
        sViewsWithIds.put(R.id.rgPackagesList, 11);
        sViewsWithIds.put(R.id.btnContainer, 12);
        sViewsWithIds.put(R.id.tvSubscribe, 13);
        sViewsWithIds.put(R.id.rvPaymentsList, 14);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to the single flag 0x1;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutSubscriptionSheetLatestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutSubscriptionSheetLatestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. Each cast must match the view type in
        // the layout, or construction fails with ClassCastException. Slot 0 is the root
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (LinearLayout) bindings[12]
            , (Button) bindings[8]
            , (View) bindings[9]
            , (IntlPhoneInput) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            );
        this.rlSubscriptionSheetLatestRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression is evaluated, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
