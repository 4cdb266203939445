/*
 * Fills the quality bottom sheet binding by letting the library walk the inflated tree into a
 * nine-slot array. Slots 1 to 8 go to the parent constructor as six AppCompatRadioButtons, a
 * RadioGroup and a TextView, and slot 0, the root LinearLayout, stays here. A dirty-flag long
 * under this object's monitor marks a rebind as pending. Construction sets it through
 * invalidateAll, and executeBindings clears it without changing any view, since no variables are
 * declared.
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
 * Binding for the fragment_quality_bottom_sheet_dialog layout, which has no variables: it only holds the views with ids.
 */
public class FragmentQualityBottomSheetDialogBindingImpl extends FragmentQualityBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbAuto, 1);
        sViewsWithIds.put(R.id.rbQ144, 2);
        sViewsWithIds.put(R.id.rbQ240, 3);
        sViewsWithIds.put(R.id.rbQ360, 4);
        sViewsWithIds.put(R.id.rbQ480, 5);
        sViewsWithIds.put(R.id.rbQ720, 6);
        sViewsWithIds.put(R.id.rgQuality, 7);
        sViewsWithIds.put(R.id.tvSectionName, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentQualityBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentQualityBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order, one slot per
        // parameter from 1 to 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Clearing to 0 is all this method does. hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
