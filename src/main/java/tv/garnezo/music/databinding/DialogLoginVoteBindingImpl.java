/*
 * Connects the login-vote dialog layout to a BaseDialog listener. The constructor maps a 6-slot
 * view array, passes the typed views to the parent, creates two click proxies with source ids 1
 * and 2 and marks the binding dirty. executeBindings then attaches those proxies to tvLogin and
 * tvNotNow. Both clicks reach BaseDialog.onClick with the clicked view, so the listener tells the
 * two apart by that view. mDirtyFlags is read and written only under this object's monitor.
 */
package tv.garnezo.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.garnezo.music.R;

public class DialogLoginVoteBindingImpl extends DialogLoginVoteBinding implements tv.garnezo.music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 go to views with no click wiring. Slots 0 to 2 are the root, tvLogin and
        // tvNotNow, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.cvTop, 3);
        sViewsWithIds.put(R.id.rlTop, 4);
        sViewsWithIds.put(R.id.tvMsg1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogLoginVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5; the highest is tvMsg1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLoginVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: tvLogin comes from slot 1, tvMsg1 from slot
        // 5 and tvNotNow from slot 2. The 0 leaves onFieldChange with nothing to observe.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNotNow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new tv.garnezo.music.generated.callback.OnClickListener(this, 1);
        mCallback6 = new tv.garnezo.music.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x2 is enough, because that bit alone drives executeBindings.
            mDirtyFlags = 0x2L;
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
        // Id 3 matches the id passed to notifyPropertyChanged in setListener; other ids return
        // false.
        if (3 == variableId) {
            setListener((tv.garnezo.music.utils.views.dialog.BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tv.garnezo.music.utils.views.dialog.BaseDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads flag 0x1. The new listener takes effect on the next click, because the
            // handler reads mListener at that point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so both listeners are attached on the first
        // pass. A pass caused only by setListener (flags 0x1) attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvLogin.setOnClickListener(mCallback5);
            this.tvNotNow.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.garnezo.music.utils.views.dialog.BaseDialog listener = mListener;
        // listenerListener
        tv.garnezo.music.utils.views.dialog.BaseDialog listenerListener = null;
        // listenerListener != null
        boolean listenerListenerJavaLangObjectNull = false;

            // Both cases do the same thing: the source id only picks the branch, and an unknown id
            // does nothing.
            switch(sourceId) {
                case 1: {
                    // listenerListener
                    listenerListener = listener;
                    // listenerListener != null
                    listenerListenerJavaLangObjectNull = (listenerListener) != (null);
                    if (listenerListenerJavaLangObjectNull) {
                        listenerListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // listenerListener
                    listenerListener = listener;
                    // listenerListener != null
                    listenerListenerJavaLangObjectNull = (listenerListener) != (null);
                    if (listenerListenerJavaLangObjectNull) {
                        listenerListener.onClick(callbackArg_0);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
