/*
 * Concrete binding for fragment_myaccount that finds the layout's views once and keeps a
 * dirty-flag word, although it has no variables or expressions to evaluate. The static block maps
 * each view id to a slot in a 32-entry array. mapBindings fills that array by walking the inflated
 * tree, and the private constructor casts each slot into a superclass field; slot 0 is the root
 * ScrollView. invalidateAll sets a flag and schedules a rebind, and executeBindings only clears
 * the flags, so a rebind changes no view.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.garnezo.music.R;

public class FragmentMyaccountBindingImpl extends FragmentMyaccountBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root and slots 1 to
        // 31 follow this table, so the count of 32 passed below must stay one more than the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTheme, 1);
        sViewsWithIds.put(R.id.ivTheme, 2);
        sViewsWithIds.put(R.id.tvTheme, 3);
        sViewsWithIds.put(R.id.swTheme, 4);
        sViewsWithIds.put(R.id.llNotifications, 5);
        sViewsWithIds.put(R.id.swNotifications, 6);
        sViewsWithIds.put(R.id.flMobileNo, 7);
        sViewsWithIds.put(R.id.ivMobileNo, 8);
        sViewsWithIds.put(R.id.tvMobileNo, 9);
        sViewsWithIds.put(R.id.tvMobileNoVal, 10);
        sViewsWithIds.put(R.id.llSubscription, 11);
        sViewsWithIds.put(R.id.ivSubscription, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
        sViewsWithIds.put(R.id.tvSubscription, 14);
        sViewsWithIds.put(R.id.tvpackageDateMessage, 15);
        sViewsWithIds.put(R.id.llAudioQuality, 16);
        sViewsWithIds.put(R.id.ivAudioQuality, 17);
        sViewsWithIds.put(R.id.tvAudioQuality, 18);
        sViewsWithIds.put(R.id.tvAudioQualityVal, 19);
        sViewsWithIds.put(R.id.llSubscriptionDetails, 20);
        sViewsWithIds.put(R.id.llSubscriptionDate, 21);
        sViewsWithIds.put(R.id.ivSubscriptionDate, 22);
        sViewsWithIds.put(R.id.tvSubscriptionDate, 23);
        sViewsWithIds.put(R.id.tvSubscriptionDateVal, 24);
        sViewsWithIds.put(R.id.flExpiryDate, 25);
        sViewsWithIds.put(R.id.ivExpiryDate, 26);
        sViewsWithIds.put(R.id.tvExpiryDate, 27);
        sViewsWithIds.put(R.id.tvExpiryDateVal, 28);
        sViewsWithIds.put(R.id.llLogout, 29);
        sViewsWithIds.put(R.id.ivLogout, 30);
        sViewsWithIds.put(R.id.tvLogout, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * A view whose id is not found in the tree leaves its slot null, and that null is passed on as
     * the view reference.
     */
    public FragmentMyaccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the superclass parameter order, not in slot order: flExpiryDate comes
     * first but sits in slot 25. The 0 means no observable field is tracked, which matches
     * onFieldChange always returning false.
     */
    private FragmentMyaccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that was read while mapping views; setRootTag then stores this binding on
        // root so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags holds this object's lock, so hasPendingBindings and
        // executeBindings see a value that is either fully set or fully cleared.
        synchronized(this) {
                // 0x1 is the only flag used; with no variables it just marks the whole binding as
                // stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing, because this layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observables, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view; clearing the flags just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
