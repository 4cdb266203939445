/*
 * Implements the OTP screen binding by recording changed inputs in a bit mask and refreshing only
 * the views those inputs affect. Four view-model StateFlows (progress, OTP text, OTP validity,
 * timer finished) sit in slots 0 to 3 and set bits 0x1 to 0x8 when they report a change. Setting
 * loading sets 0x10, setting the view model sets 0x20, and invalidateAll sets 0x40.
 * executeBindings takes and clears the mask, re-reads the flows whose masks match and writes
 * button states, visibility and texts. Clicks come back through onItemClick and call the view
 * model.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.raltevia.presentation_common.commonui.Toolbar;
import com.dornenix.presentation_auth.viewmodels.AuthViewModel;

import app.ui.listener.PositionClickListener;

import app.presentation.util.VisibilityHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import res.BindingVariables;
import res.IdRes;

import in.aabhasjindal.otptextview.OtpTextView;

import kotlinx.coroutines.flow.StateFlow;

public class OtpScreenBindingImpl extends OtpScreenBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the four views found by id to slots 5 to 8 of the array that mapBindings fills. Slots 0
     * to 4 hold the root and the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    private final CircularProgressIndicator mboundView2;

    private final NestedScrollView mboundView0;

    /**
     * Listener for the resend text; its number 1 selects the resend case in onItemClick.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Listener for the submit button; its number 2 selects the verify case in onItemClick.
     */
    private final View.OnClickListener mCallback2;

    static {
        SparseIntArray tempSparseIntArray = new SparseIntArray();
        tempSparseIntArray.put(IdRes.toolbar, 5);
        tempSparseIntArray.put(IdRes.titleText, 6);
        tempSparseIntArray.put(IdRes.timerText, 7);
        tempSparseIntArray.put(IdRes.otpView, 8);
        sViewsWithIds = tempSparseIntArray;
    }

    public OtpScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OtpScreenBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 4 observable slots, matching the StateFlow registrations 0 to 3 in
        // executeBindings. Views are passed in the base constructor's order.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[3]
            , (OtpTextView) bindings[8]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.submitButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CircularProgressIndicator) bindings[4];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.resendText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets 0x40 and schedules the first executeBindings pass, which attaches the listeners and
        // reads every flow.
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
            // Replaces the mask instead of adding to it, but 0x40 is part of every mask
            // executeBindings checks. One pass therefore refreshes all views and re-registers all
            // four flows.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 progress, 1 OTP text, 2
        // OTP validity, 3 timer finished. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onResendTextChanged((StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onButtonEnabledChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onResendEnabledChanged((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(StateFlow<java.lang.Boolean> vmLoading, int fieldId) {
        // Only a change reported for BindingVariables.all marks the slot dirty. Any other field id
        // returns false and leaves the mask untouched.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResendTextChanged(StateFlow<java.lang.String> vmResendText, int fieldId) {
        // Sets 0x2, which executeBindings re-reads under mask 0x62 to refresh the resend text.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(StateFlow<java.lang.Boolean> vmButtonEnabled, int fieldId) {
        // Sets 0x4, re-read under mask 0x64 to update the submit button's enabled state.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onResendEnabledChanged(StateFlow<java.lang.Boolean> vmResendEnabled, int fieldId) {
        // Sets 0x8, re-read under mask 0x68 to enable or disable the resend text.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than loading and viewModel, telling the caller the
        // variable does not belong to this layout.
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
            // 0x10 appears in none of the masks executeBindings checks, so a new loading value
            // refreshes no view; it is read only when submit is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every flow mask, so a new view model re-reads and re-registers all
            // four flows and re-reads the msisdn.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask in one locked step. A flow that emits while the views are
            // being written then sets a fresh bit for the next pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = null;
        boolean vmButtonEnabledGetValueJavaLangBooleanFalse = false;
        java.lang.String vmLoadingGetValueJavaLangStringVmResendText = null;
        boolean vmLoadingGetValueJavaLangBooleanTrue = false;
        StateFlow<java.lang.Boolean> vmResendEnabled = null;
        boolean vmResendEnabledGetValueJavaLangBooleanTrue = false;
        StateFlow<java.lang.String> vmResendText = null;
        StateFlow<java.lang.Boolean> vmTimerFinished = null;
        AuthViewModel vm = mViewModel;
        StateFlow<java.lang.Boolean> vmOtpValid = null;
        java.lang.String msisdnVmMsisdn = null;
        StateFlow<java.lang.Boolean> vmProgress = null;

        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.progress
                    vmProgress = (vm != null) ? vm.getProgressFlow() : null;
                    // Registers slot 0 with the current flow, or with null when there is no view
                    // model, so later emissions reach onFieldChange with localFieldId 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmProgress);

                    // safeUnbox maps a null flow or null value to false, so with no view model the
                    // screen counts as not in progress.
                    vmLoadingGetValueJavaLangBooleanTrue = ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (vm != null) {
                    // read viewModel.msisdn
                    msisdnVmMsisdn = vm.getMsisdn();
                }

                // Prefixes the view model's msisdn with a plus sign for the subtitle; for example
                // "123" becomes "+123".
                phoneNumber = ("+") + (msisdnVmMsisdn);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.otpTextFlow
                vmResendText = (vm != null) ? vm.getOtpTextFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmResendText);

                if (vmResendText != null) {
                    // read viewModel.otpTextFlow.getValue()
                    vmLoadingGetValueJavaLangStringVmResendText = vmResendText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.otpValidFlow
                    vmOtpValid = (vm != null) ? vm.getOtpIsValidFlow() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmOtpValid);

                    // A missing flow or value unboxes to false, so without a view model the submit
                    // button ends up disabled.
                    vmButtonEnabledGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(vmOtpValid != null ? vmOtpValid.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.timerFinishedFlow
                    vmTimerFinished = (vm != null) ? vm.getTimerFinishedFlow() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTimerFinished);

                    vmResendEnabledGetValueJavaLangBooleanTrue = ViewDataBinding.safeUnbox(vmTimerFinished != null ? vmTimerFinished.getValue() : null);
            }
        }
        // The view writes run outside the lock, on values read above. Each write uses the same
        // mask as its read, so a view changes only when its input did.
        if ((dirtyFlags & 0x64L) != 0) {
            this.submitButton.setEnabled(vmButtonEnabledGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full invalidate, since they stay the same after
            // construction.
            this.submitButton.setOnClickListener(mCallback2);
            this.resendText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The submit button and the progress indicator receive the same progress value, so
            // they switch together on each progress emission.
            VisibilityHelper.setViewVisible(this.submitButton, vmLoadingGetValueJavaLangBooleanTrue);
            VisibilityHelper.setProgressVisible(this.mboundView2, vmLoadingGetValueJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, phoneNumber);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.resendText.setEnabled(vmResendEnabledGetValueJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.resendText, vmLoadingGetValueJavaLangStringVmResendText);
        }
    }

    /**
     * Dispatches on the number given to each PositionClickListener: 2 calls verifyOtp with the
     * current loading variable, and 1 calls resendOtp. With no view model set, a click does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean vmJavaLangObjectNull = false;
        // loading
        java.lang.Boolean loading1 = mLoading;
        // viewModel
        AuthViewModel vm = mViewModel;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.verifyOtp(loading1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.resendOtp();
                }
                break;
            }
            default:
        }
    }
}
