/*
 * Implements the phone screen binding with a dirty-bit mask over two view-model StateFlows:
 * loading in slot 0 (bit 0x1) and continue-button enabled in slot 1 (bit 0x2). Setting the loading
 * variable sets 0x4, setting the view model sets 0x8, and invalidateAll sets 0x10. executeBindings
 * re-reads only the flows whose bits are set and updates the submit button, the phone input and
 * the progress indicator. The one click listener, on the submit button, calls fetchOtp when a view
 * model is set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.raltevia.presentation_common.commonui.Toolbar;
import com.dornenix.presentation_auth.viewmodels.AuthViewModel;

import app.ui.listener.PositionClickListener;

import app.presentation.util.VisibilityHelper;

import res.BindingVariables;
import res.IdRes;

import kotlinx.coroutines.flow.StateFlow;

public class PhoneScreenBindingImpl extends PhoneScreenBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the five views found by id to slots 4 to 8. Slots 0 to 3 are the root, phone input,
     * submit button and progress indicator, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final CircularProgressIndicator mboundView3;

    private final NestedScrollView mboundView0;

    private final View.OnClickListener mCallback3;

    static {
        SparseIntArray tempSparseIntArray = new SparseIntArray();
        tempSparseIntArray.put(IdRes.toolbar, 4);
        tempSparseIntArray.put(IdRes.titleText, 5);
        tempSparseIntArray.put(IdRes.inputLayout, 6);
        tempSparseIntArray.put(IdRes.countryCodePicker, 7);
        tempSparseIntArray.put(IdRes.phoneTitleText, 8);
        sViewsWithIds = tempSparseIntArray;
    }

    public PhoneScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PhoneScreenBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares 2 observable slots for the two flows. The base's titleText receives slot 8, the
        // view registered under IdRes.phoneTitleText. Its subtitleText receives slot 5, the view
        // registered under IdRes.titleText.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (CountryCodePicker) bindings[7]
            , (TextInputEditText) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CircularProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings checks, so this forces one full pass: the
            // listener is attached and both flows are read and registered.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's loading flow and slot 1 its continue-button flow; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onButtonEnabledChanged((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(StateFlow<java.lang.Boolean> vmLoading, int fieldId) {
        // A change counts only when reported for BindingVariables.all; it then sets 0x1 for the
        // loading reads under mask 0x19.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(StateFlow<java.lang.Boolean> vmButtonEnabled, int fieldId) {
        // Sets 0x2, re-read under mask 0x1a to enable or disable the submit button.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x4 is in no mask that executeBindings checks, so a new loading value changes no
            // view; only onItemClick reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19 and 0x1a, so a new view model re-reads and re-registers
            // both flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLoadingGetValueJavaLangBooleanVmLoading = false;
        boolean vmLoadingGetValueJavaLangBooleanFalse = false;
        StateFlow<java.lang.Boolean> vmButtonEnabled = null;
        boolean vmButtonEnabledGetValueJavaLangBooleanFalse = false;
        StateFlow<java.lang.Boolean> vmProgress = null;
        AuthViewModel vm = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.progress
                    vmProgress = (vm != null) ? vm.getLoadingFlow() : null;
                    // Registers the current loading flow in slot 0, or null when there is no view
                    // model, so its emissions reach onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmProgress);

                    // safeUnbox maps a null flow or value to false, and the next line inverts the
                    // result. With loading true the phone input is disabled; with no view model,
                    // loading reads false and the input stays enabled.
                    vmLoadingGetValueJavaLangBooleanVmLoading = ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.getValue() : null);
                    // read !vm.loading
                    vmLoadingGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(!vmLoadingGetValueJavaLangBooleanVmLoading);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.buttonEnabled
                    vmButtonEnabled = (vm != null) ? vm.getContinueBtnEnabledFlow() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmButtonEnabled);

                    // Without a view model this unboxes to false, which leaves the submit button
                    // disabled.
                    vmButtonEnabledGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(vmButtonEnabled != null ? vmButtonEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.submitButton.setEnabled(vmButtonEnabledGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The submit button and the progress indicator receive the same loading value, so they
            // switch together.
            VisibilityHelper.setViewVisible(this.submitButton, vmLoadingGetValueJavaLangBooleanVmLoading);
            this.phoneInput.setEnabled(vmLoadingGetValueJavaLangBooleanFalse);
            VisibilityHelper.setProgressVisible(this.mboundView3, vmLoadingGetValueJavaLangBooleanVmLoading);
        }
    }

    /**
     * Reads the loading variable and the view model at click time and, if a view model is set,
     * passes loading to fetchOtp. Neither sourceId nor the clicked view is used.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // loading
        java.lang.Boolean loading = mLoading;
        // viewModel != null
        boolean vmJavaLangObjectNull = false;
        // viewModel
        AuthViewModel vm = mViewModel;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.fetchOtp(loading);
        }
    }
}
